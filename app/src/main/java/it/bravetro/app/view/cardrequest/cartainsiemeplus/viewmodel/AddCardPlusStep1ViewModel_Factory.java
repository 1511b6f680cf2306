/*
 * Builds AddCardPlusStep1ViewModel from four dependencies: RemoteConfig, UserRepository,
 * RemoteTextRepository and NetworkProvider. The constructor and create only store the providers.
 * get resolves every provider and hands the values to newInstance, which calls the view model
 * constructor. Callers that already hold the dependencies can call newInstance directly.
 */
package it.bravetro.app.view.cardrequest.cartainsiemeplus.viewmodel;

import dagger.internal.Factory;

import it.bravetro.app.model.remote.NetworkProvider;
import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.model.repository.UserRepository;
import it.bravetro.app.service.remote.RemoteConfig;

import javax.inject.Provider;

public final class AddCardPlusStep1ViewModel_Factory implements Factory<AddCardPlusStep1ViewModel> {
  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  private final Provider<NetworkProvider> networkProvider;

  public AddCardPlusStep1ViewModel_Factory(Provider<RemoteConfig> remoteConfigProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<NetworkProvider> networkProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
    this.networkProvider = networkProvider;
  }

  @Override
  public AddCardPlusStep1ViewModel get() {
    // Providers are called in constructor order on every get, and newInstance uses new, so each
    // call returns a fresh view model. Whether the dependencies themselves are shared depends on
    // each provider.
    return newInstance(remoteConfigProvider.get(), userRepositoryProvider.get(), remoteTextRepositoryProvider.get(), networkProvider.get());
  }

  public static AddCardPlusStep1ViewModel_Factory create(
      Provider<RemoteConfig> remoteConfigProvider, Provider<UserRepository> userRepositoryProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<NetworkProvider> networkProvider) {
    return new AddCardPlusStep1ViewModel_Factory(remoteConfigProvider, userRepositoryProvider, remoteTextRepositoryProvider, networkProvider);
  }

  /**
   * Parameters are passed by position, so this order must stay in step with the view model
   * constructor. It differs from the Step2 and Step3 factories, which put UserRepository first.
   */
  public static AddCardPlusStep1ViewModel newInstance(RemoteConfig remoteConfig,
      UserRepository userRepository, RemoteTextRepository remoteTextRepository,
      NetworkProvider networkProvider) {
    return new AddCardPlusStep1ViewModel(remoteConfig, userRepository, remoteTextRepository, networkProvider);
  }
}
