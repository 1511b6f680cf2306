/*
 * Builds LoginGoogleViewModel objects for Dagger. The constructor only stores six
 * javax.inject.Provider handles. Each get() call asks every provider for a value and passes the
 * six results to newInstance, which calls the view-model constructor. create is the static way to
 * wrap a set of providers in a new factory. newInstance serves callers that already hold the
 * dependencies and need no providers. The stored providers are the only state, so every get()
 * returns a new view model.
 */
package it.bravetro.app.view.login.viewmodel;

import dagger.internal.Factory;

import it.bravetro.app.mobilepayment.MobilePaymentProvider;
import it.bravetro.app.model.remote.NetworkProvider;
import it.bravetro.app.model.repository.AccessRepository;
import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.model.repository.UserRepository;
import it.bravetro.app.service.remote.RemoteConfig;

import javax.inject.Provider;

public final class LoginGoogleViewModel_Factory implements Factory<LoginGoogleViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<AccessRepository> accessRepositoryProvider;

  private final Provider<MobilePaymentProvider> mobilePaymentProvider;

  private final Provider<NetworkProvider> networkProvider;

  /**
   * Stores the providers without calling them, so no dependency is resolved until get() runs.
   */
  public LoginGoogleViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<AccessRepository> accessRepositoryProvider,
      Provider<MobilePaymentProvider> mobilePaymentProvider,
      Provider<NetworkProvider> networkProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.accessRepositoryProvider = accessRepositoryProvider;
    this.mobilePaymentProvider = mobilePaymentProvider;
    this.networkProvider = networkProvider;
  }

  @Override
  public LoginGoogleViewModel get() {
    // Every provider is called again on each get(), so whether a dependency is shared or fresh
    // depends on how its provider was bound. The arguments follow newInstance's parameter order,
    // and swapping two of the same type would compile but wire the wrong object.
    return newInstance(userRepositoryProvider.get(), remoteTextRepositoryProvider.get(), remoteConfigProvider.get(), accessRepositoryProvider.get(), mobilePaymentProvider.get(), networkProvider.get());
  }

  public static LoginGoogleViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<AccessRepository> accessRepositoryProvider,
      Provider<MobilePaymentProvider> mobilePaymentProvider,
      Provider<NetworkProvider> networkProvider) {
    return new LoginGoogleViewModel_Factory(userRepositoryProvider, remoteTextRepositoryProvider, remoteConfigProvider, accessRepositoryProvider, mobilePaymentProvider, networkProvider);
  }

  /**
   * Passes already-resolved dependencies straight to the constructor in the same order, with no
   * checks here.
   */
  public static LoginGoogleViewModel newInstance(UserRepository userRepository,
      RemoteTextRepository remoteTextRepository, RemoteConfig remoteConfig,
      AccessRepository accessRepository, MobilePaymentProvider mobilePaymentProvider,
      NetworkProvider networkProvider) {
    return new LoginGoogleViewModel(userRepository, remoteTextRepository, remoteConfig, accessRepository, mobilePaymentProvider, networkProvider);
  }
}
