/*
 * Supplies LoginFacebookViewModel instances to Dagger from six providers. The constructor and
 * create() only store the providers, so no dependency is fetched until get() runs. Each get()
 * reads every provider once and passes the values to newInstance(), which calls the view model
 * constructor. Code that already holds all six dependencies can call newInstance() directly and
 * skip the providers.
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

public final class LoginFacebookViewModel_Factory implements Factory<LoginFacebookViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<AccessRepository> accessRepositoryProvider;

  /**
   * These two fields drop the Provider suffix the other fields use, but they still hold providers
   * rather than resolved objects.
   */
  private final Provider<MobilePaymentProvider> mobilePaymentProvider;

  private final Provider<NetworkProvider> networkProvider;

  public LoginFacebookViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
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
  public LoginFacebookViewModel get() {
    // The six providers are read left to right in argument order. Because this factory stores no
    // view model, every call returns a newly constructed one.
    return newInstance(userRepositoryProvider.get(), remoteTextRepositoryProvider.get(), remoteConfigProvider.get(), accessRepositoryProvider.get(), mobilePaymentProvider.get(), networkProvider.get());
  }

  public static LoginFacebookViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<AccessRepository> accessRepositoryProvider,
      Provider<MobilePaymentProvider> mobilePaymentProvider,
      Provider<NetworkProvider> networkProvider) {
    // Same as the constructor; the providers stay unread until get().
    return new LoginFacebookViewModel_Factory(userRepositoryProvider, remoteTextRepositoryProvider, remoteConfigProvider, accessRepositoryProvider, mobilePaymentProvider, networkProvider);
  }

  public static LoginFacebookViewModel newInstance(UserRepository userRepository,
      RemoteTextRepository remoteTextRepository, RemoteConfig remoteConfig,
      AccessRepository accessRepository, MobilePaymentProvider mobilePaymentProvider,
      NetworkProvider networkProvider) {
    return new LoginFacebookViewModel(userRepository, remoteTextRepository, remoteConfig, accessRepository, mobilePaymentProvider, networkProvider);
  }
}
