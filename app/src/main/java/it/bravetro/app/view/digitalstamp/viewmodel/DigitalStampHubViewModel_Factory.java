/*
 * Builds DigitalStampHubViewModel from five providers: remote config, remote text, hub tracking,
 * remote images and collections. The constructor only stores the providers, and nothing is
 * resolved yet. When get() is called, it pulls one value from each provider and passes them to
 * newInstance, which calls the ViewModel constructor. create() wires a factory from providers, and
 * newInstance can be called directly with ready-made dependencies.
 */
package it.bravetro.app.view.digitalstamp.viewmodel;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.CollectionsRepository;
import it.bravetro.app.model.repository.RemoteImagesRepository;
import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.service.remote.RemoteConfig;
import it.bravetro.app.view.digitalstamp.trackings.DigitalStampsHubTrackingHelper;

import javax.inject.Provider;

public final class DigitalStampHubViewModel_Factory implements Factory<DigitalStampHubViewModel> {
  /**
   * Providers are held instead of values, so each get() asks them again. Whether that yields a new
   * or a shared object depends on how each provider was bound.
   */
  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  private final Provider<DigitalStampsHubTrackingHelper> trackingHelperProvider;

  private final Provider<RemoteImagesRepository> remoteImagesRepositoryProvider;

  private final Provider<CollectionsRepository> collectionsRepositoryProvider;

  public DigitalStampHubViewModel_Factory(Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<DigitalStampsHubTrackingHelper> trackingHelperProvider,
      Provider<RemoteImagesRepository> remoteImagesRepositoryProvider,
      Provider<CollectionsRepository> collectionsRepositoryProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
    this.trackingHelperProvider = trackingHelperProvider;
    this.remoteImagesRepositoryProvider = remoteImagesRepositoryProvider;
    this.collectionsRepositoryProvider = collectionsRepositoryProvider;
  }

  @Override
  public DigitalStampHubViewModel get() {
    // Argument order must match newInstance and the ViewModel constructor. The provider calls run
    // left to right, so if one throws, construction stops before any ViewModel exists.
    return newInstance(remoteConfigProvider.get(), remoteTextRepositoryProvider.get(), trackingHelperProvider.get(), remoteImagesRepositoryProvider.get(), collectionsRepositoryProvider.get());
  }

  /**
   * Adds nothing beyond the constructor; the parameter order here must stay equal to the
   * constructor's.
   */
  public static DigitalStampHubViewModel_Factory create(Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<DigitalStampsHubTrackingHelper> trackingHelperProvider,
      Provider<RemoteImagesRepository> remoteImagesRepositoryProvider,
      Provider<CollectionsRepository> collectionsRepositoryProvider) {
    return new DigitalStampHubViewModel_Factory(remoteConfigProvider, remoteTextRepositoryProvider, trackingHelperProvider, remoteImagesRepositoryProvider, collectionsRepositoryProvider);
  }

  public static DigitalStampHubViewModel newInstance(RemoteConfig remoteConfig,
      RemoteTextRepository remoteTextRepository, DigitalStampsHubTrackingHelper trackingHelper,
      RemoteImagesRepository remoteImagesRepository, CollectionsRepository collectionsRepository) {
    return new DigitalStampHubViewModel(remoteConfig, remoteTextRepository, trackingHelper, remoteImagesRepository, collectionsRepository);
  }
}
