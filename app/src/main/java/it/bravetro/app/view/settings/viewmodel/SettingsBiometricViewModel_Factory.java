/*
 * Builds SettingsBiometricViewModel instances for Dagger from seven providers, which the
 * constructor or create() stores. Each get() call pulls one value from every provider and hands
 * them to newInstance, which calls the view model's constructor. Because the factory holds
 * providers rather than values, dependencies are resolved on every get() and not when the factory
 * is built. newInstance is static, so code that already holds the seven dependencies can build the
 * view model without any providers.
 */
package it.bravetro.app.view.settings.viewmodel;

import dagger.internal.Factory;

import it.bravetro.app.model.remote.NetworkProvider;
import it.bravetro.app.model.repository.BiometricRepository;
import it.bravetro.app.model.repository.RemoteImagesRepository;
import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.model.repository.UserRepository;
import it.bravetro.app.service.remote.RemoteConfig;

import javax.inject.Provider;

public final class SettingsBiometricViewModel_Factory implements Factory<SettingsBiometricViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<BiometricRepository> biometricRepositoryProvider;

  /**
   * Supplies the Integer that newInstance takes as a primitive int, so a null from this provider
   * makes get() throw NullPointerException when the value is unboxed.
   */
  private final Provider<Integer> biometricAuthClassProvider;

  private final Provider<RemoteImagesRepository> remoteImagesRepositoryProvider;

  private final Provider<NetworkProvider> networkProvider;

  public SettingsBiometricViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<BiometricRepository> biometricRepositoryProvider,
      Provider<Integer> biometricAuthClassProvider,
      Provider<RemoteImagesRepository> remoteImagesRepositoryProvider,
      Provider<NetworkProvider> networkProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.biometricRepositoryProvider = biometricRepositoryProvider;
    this.biometricAuthClassProvider = biometricAuthClassProvider;
    this.remoteImagesRepositoryProvider = remoteImagesRepositoryProvider;
    this.networkProvider = networkProvider;
  }

  @Override
  public SettingsBiometricViewModel get() {
    // Providers are called left to right in the constructor's parameter order; if one throws, the
    // later ones are not called and no view model is built.
    return newInstance(userRepositoryProvider.get(), remoteTextRepositoryProvider.get(), remoteConfigProvider.get(), biometricRepositoryProvider.get(), biometricAuthClassProvider.get(), remoteImagesRepositoryProvider.get(), networkProvider.get());
  }

  /**
   * Does the same as the constructor, returning a new factory on every call.
   */
  public static SettingsBiometricViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<BiometricRepository> biometricRepositoryProvider,
      Provider<Integer> biometricAuthClassProvider,
      Provider<RemoteImagesRepository> remoteImagesRepositoryProvider,
      Provider<NetworkProvider> networkProvider) {
    return new SettingsBiometricViewModel_Factory(userRepositoryProvider, remoteTextRepositoryProvider, remoteConfigProvider, biometricRepositoryProvider, biometricAuthClassProvider, remoteImagesRepositoryProvider, networkProvider);
  }

  /**
   * The biometric value arrives here already unboxed, so any null Integer has failed in get()
   * before this method runs.
   */
  public static SettingsBiometricViewModel newInstance(UserRepository userRepository,
      RemoteTextRepository remoteTextRepository, RemoteConfig remoteConfig,
      BiometricRepository biometricRepository, int biometricAuthClass,
      RemoteImagesRepository remoteImagesRepository, NetworkProvider networkProvider) {
    return new SettingsBiometricViewModel(userRepository, remoteTextRepository, remoteConfig, biometricRepository, biometricAuthClass, remoteImagesRepository, networkProvider);
  }
}
