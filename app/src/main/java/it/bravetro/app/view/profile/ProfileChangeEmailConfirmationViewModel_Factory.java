/*
 * Builds ProfileChangeEmailConfirmationViewModel objects for dependency injection. The constructor
 * stores four providers: saved state, user repository, remote config and remote text. get()
 * resolves them in order and passes the results to newInstance, so every call builds a new view
 * model. create() builds the factory from the same providers.
 */
package it.bravetro.app.view.profile;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.model.repository.UserRepository;
import it.bravetro.app.service.remote.RemoteConfig;

import javax.inject.Provider;

public final class ProfileChangeEmailConfirmationViewModel_Factory implements Factory<ProfileChangeEmailConfirmationViewModel> {
  /**
   * Provides the SavedStateHandle, which Hilt scopes to each view model instance.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  public ProfileChangeEmailConfirmationViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
  }

  @Override
  public ProfileChangeEmailConfirmationViewModel get() {
    // The providers are read in the order of the constructor's parameters. An exception from any
    // provider stops the view model from being built.
    return newInstance(savedStateHandleProvider.get(), userRepositoryProvider.get(), remoteConfigProvider.get(), remoteTextRepositoryProvider.get());
  }

  public static ProfileChangeEmailConfirmationViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider) {
    return new ProfileChangeEmailConfirmationViewModel_Factory(savedStateHandleProvider, userRepositoryProvider, remoteConfigProvider, remoteTextRepositoryProvider);
  }

  /**
   * Builds the view model directly from the given values. The argument order must match the
   * ProfileChangeEmailConfirmationViewModel constructor.
   */
  public static ProfileChangeEmailConfirmationViewModel newInstance(
      SavedStateHandle savedStateHandle, UserRepository userRepository, RemoteConfig remoteConfig,
      RemoteTextRepository remoteTextRepository) {
    return new ProfileChangeEmailConfirmationViewModel(savedStateHandle, userRepository, remoteConfig, remoteTextRepository);
  }
}
