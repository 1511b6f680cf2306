/*
 * Builds RegistrationMigrationViewModel objects for Dagger from six providers. They cover the
 * user, access and remote text repositories, remote configuration, mobile payment and network. The
 * constructor or create stores the providers, and get resolves each in turn and hands the values
 * to newInstance. No instance is kept, so each get produces a separate view model.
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

public final class RegistrationMigrationViewModel_Factory implements Factory<RegistrationMigrationViewModel> {
  /**
   * Only providers are held, so each dependency is resolved per get call rather than when the
   * factory is created.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<AccessRepository> accessRepositoryProvider;

  private final Provider<MobilePaymentProvider> mobilePaymentProvider;

  private final Provider<NetworkProvider> networkProvider;

  /**
   * Assigns the six providers unchanged; no provider is invoked here.
   */
  public RegistrationMigrationViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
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
  public RegistrationMigrationViewModel get() {
    // Arguments are evaluated left to right, so the user repository provider runs first and the
    // network provider last. If one throws, the later providers are never asked.
    return newInstance(userRepositoryProvider.get(), remoteTextRepositoryProvider.get(), remoteConfigProvider.get(), accessRepositoryProvider.get(), mobilePaymentProvider.get(), networkProvider.get());
  }

  /**
   * Returns a fresh factory on each call; equivalent to the constructor.
   */
  public static RegistrationMigrationViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<AccessRepository> accessRepositoryProvider,
      Provider<MobilePaymentProvider> mobilePaymentProvider,
      Provider<NetworkProvider> networkProvider) {
    return new RegistrationMigrationViewModel_Factory(userRepositoryProvider, remoteTextRepositoryProvider, remoteConfigProvider, accessRepositoryProvider, mobilePaymentProvider, networkProvider);
  }

  /**
   * Bypasses the providers; the parameter order must line up with the view model constructor.
   */
  public static RegistrationMigrationViewModel newInstance(UserRepository userRepository,
      RemoteTextRepository remoteTextRepository, RemoteConfig remoteConfig,
      AccessRepository accessRepository, MobilePaymentProvider mobilePaymentProvider,
      NetworkProvider networkProvider) {
    return new RegistrationMigrationViewModel(userRepository, remoteTextRepository, remoteConfig, accessRepository, mobilePaymentProvider, networkProvider);
  }
}
