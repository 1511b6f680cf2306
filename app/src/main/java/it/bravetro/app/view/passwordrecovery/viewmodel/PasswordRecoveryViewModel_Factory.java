/*
 * Builds PasswordRecoveryViewModel objects for dependency injection. The constructor keeps one
 * Provider for each of the five dependencies. get() pulls a value from each provider and passes
 * them to newInstance, which calls the view model constructor, so every get() call makes a new
 * view model. create() is a static way to build the factory from the same five providers.
 */
package it.bravetro.app.view.passwordrecovery.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.model.repository.SessionRepository;
import it.bravetro.app.model.repository.UserRepository;
import it.bravetro.app.service.remote.RemoteConfig;

import javax.inject.Provider;

public final class PasswordRecoveryViewModel_Factory implements Factory<PasswordRecoveryViewModel> {
  /**
   * Each provider is kept rather than its value, so dependencies are resolved only when get() runs
   * and not when the factory is built.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  public PasswordRecoveryViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
  }

  @Override
  public PasswordRecoveryViewModel get() {
    // The providers are read in the order of the constructor's parameters. Whether each one
    // returns a shared or a fresh object depends on how that provider was supplied, not on this
    // class.
    return newInstance(savedStateHandleProvider.get(), userRepositoryProvider.get(), sessionRepositoryProvider.get(), remoteConfigProvider.get(), remoteTextRepositoryProvider.get());
  }

  public static PasswordRecoveryViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider) {
    return new PasswordRecoveryViewModel_Factory(savedStateHandleProvider, userRepositoryProvider, sessionRepositoryProvider, remoteConfigProvider, remoteTextRepositoryProvider);
  }

  /**
   * This lets code that already holds the dependencies build the view model without providers. The
   * argument order must match the PasswordRecoveryViewModel constructor.
   */
  public static PasswordRecoveryViewModel newInstance(SavedStateHandle savedStateHandle,
      UserRepository userRepository, SessionRepository sessionRepository,
      RemoteConfig remoteConfig, RemoteTextRepository remoteTextRepository) {
    return new PasswordRecoveryViewModel(savedStateHandle, userRepository, sessionRepository, remoteConfig, remoteTextRepository);
  }
}
