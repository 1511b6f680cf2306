/*
 * Builds PermissionRequestScreenViewModel for Dagger from providers of the user repository, the
 * remote config and the remote text repository. Construction only stores them. Then get resolves
 * all three in that order and hands them to newInstance, which creates a new view model each time.
 */
package it.bravetro.app.view.settings.viewmodel;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.model.repository.UserRepository;
import it.bravetro.app.service.remote.RemoteConfig;

import javax.inject.Provider;

public final class PermissionRequestScreenViewModel_Factory implements Factory<PermissionRequestScreenViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  public PermissionRequestScreenViewModel_Factory(
      Provider<UserRepository> userRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
  }

  /**
   * If any provider throws, creation stops before the view model constructor runs. Whether
   * dependencies are shared or new depends on each provider's binding.
   */
  @Override
  public PermissionRequestScreenViewModel get() {
    return newInstance(userRepositoryProvider.get(), remoteConfigProvider.get(), remoteTextRepositoryProvider.get());
  }

  /**
   * Wraps the providers in a fresh factory on every call.
   */
  public static PermissionRequestScreenViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider) {
    return new PermissionRequestScreenViewModel_Factory(userRepositoryProvider, remoteConfigProvider, remoteTextRepositoryProvider);
  }

  /**
   * Static path for callers that already hold the three dependencies. Argument order matches the
   * view model constructor.
   */
  public static PermissionRequestScreenViewModel newInstance(UserRepository userRepository,
      RemoteConfig remoteConfig, RemoteTextRepository remoteTextRepository) {
    return new PermissionRequestScreenViewModel(userRepository, remoteConfig, remoteTextRepository);
  }
}
