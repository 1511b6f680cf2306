/*
 * Assembles ChangePasswordViewModel instances for Dagger from six Providers: user, remote text,
 * remote config, biometric and remote image sources plus the change-password tracking helper. The
 * constructor and create() only store the providers, and nothing is fetched until get(), which
 * pulls one value from each and hands them to newInstance, the one place that calls the view model
 * constructor.
 */
package it.bravetro.app.view.profile.viewmodel;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.BiometricRepository;
import it.bravetro.app.model.repository.RemoteImagesRepository;
import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.model.repository.UserRepository;
import it.bravetro.app.service.remote.RemoteConfig;
import it.bravetro.app.view.profile.tracking.ChangePasswordFragmentTrackingHelper;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChangePasswordViewModel_Factory implements Factory<ChangePasswordViewModel> {
  // These providers are read only in get(), never here, so building the factory creates no
  // repository.
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<BiometricRepository> biometricRepositoryProvider;

  private final Provider<RemoteImagesRepository> remoteImagesRepositoryProvider;

  private final Provider<ChangePasswordFragmentTrackingHelper> trackingHelperProvider;

  // Parameter order matches create() and newInstance(); since every parameter type differs, a
  // mismatched order fails to compile rather than mixing up dependencies.
  public ChangePasswordViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<BiometricRepository> biometricRepositoryProvider,
      Provider<RemoteImagesRepository> remoteImagesRepositoryProvider,
      Provider<ChangePasswordFragmentTrackingHelper> trackingHelperProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.biometricRepositoryProvider = biometricRepositoryProvider;
    this.remoteImagesRepositoryProvider = remoteImagesRepositoryProvider;
    this.trackingHelperProvider = trackingHelperProvider;
  }

  @Override
  public ChangePasswordViewModel get() {
    // Each call asks every provider once, in constructor order, and returns a new view model; if
    // any provider throws, the exception propagates and no view model is built.
    return newInstance(userRepositoryProvider.get(), remoteTextRepositoryProvider.get(), remoteConfigProvider.get(), biometricRepositoryProvider.get(), remoteImagesRepositoryProvider.get(), trackingHelperProvider.get());
  }

  public static ChangePasswordViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<BiometricRepository> biometricRepositoryProvider,
      Provider<RemoteImagesRepository> remoteImagesRepositoryProvider,
      Provider<ChangePasswordFragmentTrackingHelper> trackingHelperProvider) {
    // Static entry point equivalent to the constructor, so callers can build the factory without
    // naming it.
    return new ChangePasswordViewModel_Factory(userRepositoryProvider, remoteTextRepositoryProvider, remoteConfigProvider, biometricRepositoryProvider, remoteImagesRepositoryProvider, trackingHelperProvider);
  }

  public static ChangePasswordViewModel newInstance(UserRepository userRepository,
      RemoteTextRepository remoteTextRepository, RemoteConfig remoteConfig,
      BiometricRepository biometricRepository, RemoteImagesRepository remoteImagesRepository,
      ChangePasswordFragmentTrackingHelper trackingHelper) {
    // Calls the constructor directly, letting callers that already hold the dependencies skip the
    // providers.
    return new ChangePasswordViewModel(userRepository, remoteTextRepository, remoteConfig, biometricRepository, remoteImagesRepository, trackingHelper);
  }
}
