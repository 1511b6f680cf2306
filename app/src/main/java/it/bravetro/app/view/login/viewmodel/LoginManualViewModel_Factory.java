/*
 * Builds LoginManualViewModel objects for Dagger from seven stored providers. These supply the
 * user, remote text, remote config, remote images, access, biometric and proximity repositories.
 * get() resolves each provider once per call and feeds the results to newInstance, which runs the
 * view-model constructor. create wraps providers in a new factory. newInstance takes resolved
 * dependencies directly. Only the stored providers are kept between calls, so each get() yields a
 * new view model.
 */
package it.bravetro.app.view.login.viewmodel;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.AccessRepository;
import it.bravetro.app.model.repository.BiometricRepository;
import it.bravetro.app.model.repository.ProximityRepository;
import it.bravetro.app.model.repository.RemoteImagesRepository;
import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.model.repository.UserRepository;
import it.bravetro.app.service.remote.RemoteConfig;

import javax.inject.Provider;

public final class LoginManualViewModel_Factory implements Factory<LoginManualViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<RemoteImagesRepository> remoteImagesRepositoryProvider;

  private final Provider<AccessRepository> accessRepositoryProvider;

  private final Provider<BiometricRepository> biometricRepositoryProvider;

  private final Provider<ProximityRepository> proximityRepositoryProvider;

  /**
   * Stores the seven providers untouched, deferring every lookup until get().
   */
  public LoginManualViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteImagesRepository> remoteImagesRepositoryProvider,
      Provider<AccessRepository> accessRepositoryProvider,
      Provider<BiometricRepository> biometricRepositoryProvider,
      Provider<ProximityRepository> proximityRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.remoteImagesRepositoryProvider = remoteImagesRepositoryProvider;
    this.accessRepositoryProvider = accessRepositoryProvider;
    this.biometricRepositoryProvider = biometricRepositoryProvider;
    this.proximityRepositoryProvider = proximityRepositoryProvider;
  }

  @Override
  public LoginManualViewModel get() {
    // Calls every provider in newInstance's parameter order and builds a new view model each time.
    // A provider bound as a singleton hands back the same repository on each call, and an unscoped
    // one hands back a new repository. Reordering these arguments can still compile where
    // neighbouring types match, so the order must be kept in step with newInstance.
    return newInstance(userRepositoryProvider.get(), remoteTextRepositoryProvider.get(), remoteConfigProvider.get(), remoteImagesRepositoryProvider.get(), accessRepositoryProvider.get(), biometricRepositoryProvider.get(), proximityRepositoryProvider.get());
  }

  /**
   * Static entry that creates a new factory for the given providers without checking them; a null
   * provider fails only when get() calls it.
   */
  public static LoginManualViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteImagesRepository> remoteImagesRepositoryProvider,
      Provider<AccessRepository> accessRepositoryProvider,
      Provider<BiometricRepository> biometricRepositoryProvider,
      Provider<ProximityRepository> proximityRepositoryProvider) {
    return new LoginManualViewModel_Factory(userRepositoryProvider, remoteTextRepositoryProvider, remoteConfigProvider, remoteImagesRepositoryProvider, accessRepositoryProvider, biometricRepositoryProvider, proximityRepositoryProvider);
  }

  /**
   * Passes the seven already-resolved dependencies straight to the LoginManualViewModel
   * constructor, in the same order as declared.
   */
  public static LoginManualViewModel newInstance(UserRepository userRepository,
      RemoteTextRepository remoteTextRepository, RemoteConfig remoteConfig,
      RemoteImagesRepository remoteImagesRepository, AccessRepository accessRepository,
      BiometricRepository biometricRepository, ProximityRepository proximityRepository) {
    return new LoginManualViewModel(userRepository, remoteTextRepository, remoteConfig, remoteImagesRepository, accessRepository, biometricRepository, proximityRepository);
  }
}
