/*
 * Assembles OcdbEmailUpdatedViewModel instances for Dagger from three Providers, for user data,
 * remote config and remote text. The constructor and create() only store the providers; get()
 * resolves them and passes the values to newInstance, which calls the view model constructor.
 */
package it.bravetro.app.view.profile.viewmodel;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.model.repository.UserRepository;
import it.bravetro.app.service.remote.RemoteConfig;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OcdbEmailUpdatedViewModel_Factory implements Factory<OcdbEmailUpdatedViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  // The order here is user, config, text, which differs from ChangePasswordViewModel_Factory;
  // get() and newInstance() follow this order.
  public OcdbEmailUpdatedViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
  }

  @Override
  public OcdbEmailUpdatedViewModel get() {
    // Each call resolves all three providers once and returns a new view model; a throwing
    // provider stops construction.
    return newInstance(userRepositoryProvider.get(), remoteConfigProvider.get(), remoteTextRepositoryProvider.get());
  }

  public static OcdbEmailUpdatedViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider) {
    return new OcdbEmailUpdatedViewModel_Factory(userRepositoryProvider, remoteConfigProvider, remoteTextRepositoryProvider);
  }

  public static OcdbEmailUpdatedViewModel newInstance(UserRepository userRepository,
      RemoteConfig remoteConfig, RemoteTextRepository remoteTextRepository) {
    // Builds the view model straight from resolved dependencies, bypassing the providers.
    return new OcdbEmailUpdatedViewModel(userRepository, remoteConfig, remoteTextRepository);
  }
}
