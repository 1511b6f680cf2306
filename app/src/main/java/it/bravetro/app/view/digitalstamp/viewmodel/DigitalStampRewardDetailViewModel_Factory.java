/*
 * Builds DigitalStampRewardDetailViewModel from seven providers: saved state, collections, user,
 * remote config, remote text, digital stamp data and tracking. The providers are only stored at
 * construction. get() then resolves each one in turn and hands the values to newInstance, which
 * calls the ViewModel constructor in the same order. create() wires a factory from providers,
 * while newInstance lets callers pass ready-made dependencies.
 */
package it.bravetro.app.view.digitalstamp.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.CollectionsRepository;
import it.bravetro.app.model.repository.DigitalStampRepository;
import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.model.repository.UserRepository;
import it.bravetro.app.service.remote.RemoteConfig;
import it.bravetro.app.view.digitalstamp.trackings.DigitalStampsTrackingHelper;

import javax.inject.Provider;

public final class DigitalStampRewardDetailViewModel_Factory implements Factory<DigitalStampRewardDetailViewModel> {
  /**
   * Kept as a provider like the others. Because it is resolved only inside get(), each new
   * ViewModel receives the handle current at its own creation.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<CollectionsRepository> collectionsRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  private final Provider<DigitalStampRepository> digitalStampRepositoryProvider;

  private final Provider<DigitalStampsTrackingHelper> trackingHelperProvider;

  public DigitalStampRewardDetailViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CollectionsRepository> collectionsRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<DigitalStampRepository> digitalStampRepositoryProvider,
      Provider<DigitalStampsTrackingHelper> trackingHelperProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.collectionsRepositoryProvider = collectionsRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
    this.digitalStampRepositoryProvider = digitalStampRepositoryProvider;
    this.trackingHelperProvider = trackingHelperProvider;
  }

  @Override
  public DigitalStampRewardDetailViewModel get() {
    // The seven calls run left to right in constructor order. Every parameter type differs, so
    // putting values in the wrong order fails to build instead of passing the wrong object.
    return newInstance(savedStateHandleProvider.get(), collectionsRepositoryProvider.get(), userRepositoryProvider.get(), remoteConfigProvider.get(), remoteTextRepositoryProvider.get(), digitalStampRepositoryProvider.get(), trackingHelperProvider.get());
  }

  /**
   * The static path the graph uses to build this factory. The provider order here must equal the
   * constructor's, or dependencies land in the wrong fields.
   */
  public static DigitalStampRewardDetailViewModel_Factory create(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CollectionsRepository> collectionsRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<DigitalStampRepository> digitalStampRepositoryProvider,
      Provider<DigitalStampsTrackingHelper> trackingHelperProvider) {
    return new DigitalStampRewardDetailViewModel_Factory(savedStateHandleProvider, collectionsRepositoryProvider, userRepositoryProvider, remoteConfigProvider, remoteTextRepositoryProvider, digitalStampRepositoryProvider, trackingHelperProvider);
  }

  /**
   * Builds the ViewModel with no providers involved. Keep its parameter order in step with the
   * DigitalStampRewardDetailViewModel constructor, because get() relies on it.
   */
  public static DigitalStampRewardDetailViewModel newInstance(SavedStateHandle savedStateHandle,
      CollectionsRepository collectionsRepository, UserRepository userRepository,
      RemoteConfig remoteConfig, RemoteTextRepository remoteTextRepository,
      DigitalStampRepository digitalStampRepository, DigitalStampsTrackingHelper trackingHelper) {
    return new DigitalStampRewardDetailViewModel(savedStateHandle, collectionsRepository, userRepository, remoteConfig, remoteTextRepository, digitalStampRepository, trackingHelper);
  }
}
