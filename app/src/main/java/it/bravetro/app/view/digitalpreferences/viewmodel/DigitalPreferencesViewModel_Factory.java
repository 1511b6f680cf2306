/*
 * Builds DigitalPreferencesViewModel objects for Dagger from six providers: remote config, user
 * data, digital preferences data, the tracking helper, remote text and remote images. The
 * constructor and create only store the providers, and nothing is resolved until get runs. get
 * then takes one value from each provider and passes them to newInstance, which calls the view
 * model's constructor with the same argument order. newInstance can also be called directly with
 * dependencies already in hand.
 */
package it.bravetro.app.view.digitalpreferences.viewmodel;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.DigitalPreferencesRepository;
import it.bravetro.app.model.repository.RemoteImagesRepository;
import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.model.repository.UserRepository;
import it.bravetro.app.service.remote.RemoteConfig;
import it.bravetro.app.view.digitalpreferences.tracking.DigitalPreferencesTrackingHelper;

import javax.inject.Provider;

public final class DigitalPreferencesViewModel_Factory implements Factory<DigitalPreferencesViewModel> {
  /**
   * Each field holds a provider rather than a value, so lookup waits until get.
   */
  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<DigitalPreferencesRepository> digitalPreferencesRepositoryProvider;

  private final Provider<DigitalPreferencesTrackingHelper> trackingHelperProvider;

  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  private final Provider<RemoteImagesRepository> remoteImagesRepositoryProvider;

  public DigitalPreferencesViewModel_Factory(Provider<RemoteConfig> remoteConfigProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DigitalPreferencesRepository> digitalPreferencesRepositoryProvider,
      Provider<DigitalPreferencesTrackingHelper> trackingHelperProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteImagesRepository> remoteImagesRepositoryProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.digitalPreferencesRepositoryProvider = digitalPreferencesRepositoryProvider;
    this.trackingHelperProvider = trackingHelperProvider;
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
    this.remoteImagesRepositoryProvider = remoteImagesRepositoryProvider;
  }

  @Override
  public DigitalPreferencesViewModel get() {
    // Arguments are evaluated left to right, so the remote config provider is queried first and
    // the images provider last; a provider that throws stops creation before later ones are asked.
    return newInstance(remoteConfigProvider.get(), userRepositoryProvider.get(), digitalPreferencesRepositoryProvider.get(), trackingHelperProvider.get(), remoteTextRepositoryProvider.get(), remoteImagesRepositoryProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; unlike the no-argument factories, it makes a
   * new factory on every call.
   */
  public static DigitalPreferencesViewModel_Factory create(
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DigitalPreferencesRepository> digitalPreferencesRepositoryProvider,
      Provider<DigitalPreferencesTrackingHelper> trackingHelperProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteImagesRepository> remoteImagesRepositoryProvider) {
    return new DigitalPreferencesViewModel_Factory(remoteConfigProvider, userRepositoryProvider, digitalPreferencesRepositoryProvider, trackingHelperProvider, remoteTextRepositoryProvider, remoteImagesRepositoryProvider);
  }

  /**
   * Builds the view model without providers, taking the same six values in the order get supplies
   * them.
   */
  public static DigitalPreferencesViewModel newInstance(RemoteConfig remoteConfig,
      UserRepository userRepository,
      DigitalPreferencesRepository digitalPreferencesRepository,
      DigitalPreferencesTrackingHelper trackingHelper, RemoteTextRepository remoteTextRepository,
      RemoteImagesRepository remoteImagesRepository) {
    return new DigitalPreferencesViewModel(remoteConfig, userRepository, digitalPreferencesRepository, trackingHelper, remoteTextRepository, remoteImagesRepository);
  }
}
