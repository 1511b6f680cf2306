/*
 * Supplies LoginBiometricRequestBottomSheetViewModel instances to Dagger from five providers. The
 * constructor and create() only store the providers, so no dependency is fetched while the object
 * graph is being wired. Each get() pulls one value from every provider and hands them to
 * newInstance(), which runs the view model constructor. newInstance() can also be called on its
 * own with values that are already resolved, which skips the providers entirely.
 */
package it.bravetro.app.view.login.viewmodel;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.BiometricRepository;
import it.bravetro.app.model.repository.RemoteImagesRepository;
import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.service.remote.RemoteConfig;

import javax.inject.Provider;

public final class LoginBiometricRequestBottomSheetViewModel_Factory implements Factory<LoginBiometricRequestBottomSheetViewModel> {
  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<BiometricRepository> biometricRepositoryProvider;

  private final Provider<RemoteImagesRepository> remoteImagesRepositoryProvider;

  /**
   * Yields a boxed Integer, but newInstance() takes an int, so get() unboxes it and throws
   * NullPointerException if this provider returns null.
   */
  private final Provider<Integer> biometricAuthLevelProvider;

  public LoginBiometricRequestBottomSheetViewModel_Factory(
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<BiometricRepository> biometricRepositoryProvider,
      Provider<RemoteImagesRepository> remoteImagesRepositoryProvider,
      Provider<Integer> biometricAuthLevelProvider) {
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.biometricRepositoryProvider = biometricRepositoryProvider;
    this.remoteImagesRepositoryProvider = remoteImagesRepositoryProvider;
    this.biometricAuthLevelProvider = biometricAuthLevelProvider;
  }

  @Override
  public LoginBiometricRequestBottomSheetViewModel get() {
    // Providers are queried left to right in argument order on every call, and the factory keeps
    // no instance, so each get() builds a new view model.
    return newInstance(remoteTextRepositoryProvider.get(), remoteConfigProvider.get(), biometricRepositoryProvider.get(), remoteImagesRepositoryProvider.get(), biometricAuthLevelProvider.get());
  }

  public static LoginBiometricRequestBottomSheetViewModel_Factory create(
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<BiometricRepository> biometricRepositoryProvider,
      Provider<RemoteImagesRepository> remoteImagesRepositoryProvider,
      Provider<Integer> biometricAuthLevelProvider) {
    // Same as calling the constructor; the providers are stored unread until get().
    return new LoginBiometricRequestBottomSheetViewModel_Factory(remoteTextRepositoryProvider, remoteConfigProvider, biometricRepositoryProvider, remoteImagesRepositoryProvider, biometricAuthLevelProvider);
  }

  public static LoginBiometricRequestBottomSheetViewModel newInstance(
      RemoteTextRepository remoteTextRepository, RemoteConfig remoteConfig,
      BiometricRepository biometricRepository, RemoteImagesRepository remoteImagesRepository,
      int biometricAuthLevel) {
    return new LoginBiometricRequestBottomSheetViewModel(remoteTextRepository, remoteConfig, biometricRepository, remoteImagesRepository, biometricAuthLevel);
  }
}
