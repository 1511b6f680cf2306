/*
 * Builds AddCardPlusStartViewModel objects from four stored providers: user repository, remote
 * text repository, remote config and privacy repository. Each get call reads one value from every
 * provider and passes them to newInstance, so each call returns a new view model. The stored
 * providers are the only state.
 */
package it.bravetro.app.view.cardrequest.cartainsiemeplus.viewmodel;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.PrivacyRepository;
import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.model.repository.UserRepository;
import it.bravetro.app.service.remote.RemoteConfig;

import javax.inject.Provider;

public final class AddCardPlusStartViewModel_Factory implements Factory<AddCardPlusStartViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<PrivacyRepository> privacyRepositoryProvider;

  public AddCardPlusStartViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<PrivacyRepository> privacyRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.privacyRepositoryProvider = privacyRepositoryProvider;
  }

  @Override
  public AddCardPlusStartViewModel get() {
    // The providers are read left to right in the order newInstance expects, with the remote
    // config third. This order differs from the other four-dependency factories in this package.
    // If any provider throws, no view model is built.
    return newInstance(userRepositoryProvider.get(), remoteTextRepositoryProvider.get(), remoteConfigProvider.get(), privacyRepositoryProvider.get());
  }

  public static AddCardPlusStartViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<PrivacyRepository> privacyRepositoryProvider) {
    return new AddCardPlusStartViewModel_Factory(userRepositoryProvider, remoteTextRepositoryProvider, remoteConfigProvider, privacyRepositoryProvider);
  }

  /**
   * Builds the view model straight from dependencies the caller already holds, bypassing
   * providers. Keep the argument order in step with the view model constructor.
   */
  public static AddCardPlusStartViewModel newInstance(UserRepository userRepository,
      RemoteTextRepository remoteTextRepository, RemoteConfig remoteConfig,
      PrivacyRepository privacyRepository) {
    return new AddCardPlusStartViewModel(userRepository, remoteTextRepository, remoteConfig, privacyRepository);
  }
}
