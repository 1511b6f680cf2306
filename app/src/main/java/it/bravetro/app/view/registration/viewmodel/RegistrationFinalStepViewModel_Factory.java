/*
 * Constructs RegistrationFinalStepViewModel for Dagger from six dependencies: the user,
 * remote-text, remote-images, access and privacy repositories plus the remote config. The
 * constructor keeps one provider per dependency. get resolves all six on each call and forwards
 * them to newInstance, which alone calls the view model constructor, so create, get and direct
 * callers share one construction path. No state besides the providers is kept.
 */
package it.bravetro.app.view.registration.viewmodel;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.AccessRepository;
import it.bravetro.app.model.repository.PrivacyRepository;
import it.bravetro.app.model.repository.RemoteImagesRepository;
import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.model.repository.UserRepository;
import it.bravetro.app.service.remote.RemoteConfig;

import javax.inject.Provider;

public final class RegistrationFinalStepViewModel_Factory implements Factory<RegistrationFinalStepViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<RemoteImagesRepository> remoteImagesRepositoryProvider;

  private final Provider<AccessRepository> accessRepositoryProvider;

  private final Provider<PrivacyRepository> privacyRepositoryProvider;

  /**
   * Fields are assigned in parameter order. Each provider is only stored here and not called, so
   * no dependency is built until get runs.
   */
  public RegistrationFinalStepViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteImagesRepository> remoteImagesRepositoryProvider,
      Provider<AccessRepository> accessRepositoryProvider,
      Provider<PrivacyRepository> privacyRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.remoteImagesRepositoryProvider = remoteImagesRepositoryProvider;
    this.accessRepositoryProvider = accessRepositoryProvider;
    this.privacyRepositoryProvider = privacyRepositoryProvider;
  }

  @Override
  public RegistrationFinalStepViewModel get() {
    // Argument order must match newInstance: userRepository, remoteTextRepository, remoteConfig,
    // remoteImagesRepository, accessRepository, privacyRepository. Each provider is called exactly
    // once per view model built, so a fresh or shared instance comes down to that provider's own
    // scoping.
    return newInstance(userRepositoryProvider.get(), remoteTextRepositoryProvider.get(), remoteConfigProvider.get(), remoteImagesRepositoryProvider.get(), accessRepositoryProvider.get(), privacyRepositoryProvider.get());
  }

  public static RegistrationFinalStepViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteImagesRepository> remoteImagesRepositoryProvider,
      Provider<AccessRepository> accessRepositoryProvider,
      Provider<PrivacyRepository> privacyRepositoryProvider) {
    return new RegistrationFinalStepViewModel_Factory(userRepositoryProvider, remoteTextRepositoryProvider, remoteConfigProvider, remoteImagesRepositoryProvider, accessRepositoryProvider, privacyRepositoryProvider);
  }

  /**
   * Plain pass-through to the constructor that needs no providers, for example when the six
   * dependencies are already in hand.
   */
  public static RegistrationFinalStepViewModel newInstance(UserRepository userRepository,
      RemoteTextRepository remoteTextRepository, RemoteConfig remoteConfig,
      RemoteImagesRepository remoteImagesRepository, AccessRepository accessRepository,
      PrivacyRepository privacyRepository) {
    return new RegistrationFinalStepViewModel(userRepository, remoteTextRepository, remoteConfig, remoteImagesRepository, accessRepository, privacyRepository);
  }
}
