/*
 * Builds AddCardPlusAgreementsViewModel objects for dependency injection. The four providers given
 * to create or to the constructor are stored unchanged. Each get call asks every provider for one
 * value and passes the four values to newInstance, which calls the view model constructor. The
 * stored providers are the only state, so each get returns a separate view model.
 */
package it.bravetro.app.view.cardrequest.cartainsiemeplus.viewmodel;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.PrivacyRepository;
import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.model.repository.UserRepository;
import it.bravetro.app.service.remote.RemoteConfig;

import javax.inject.Provider;

public final class AddCardPlusAgreementsViewModel_Factory implements Factory<AddCardPlusAgreementsViewModel> {
  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  private final Provider<PrivacyRepository> privacyRepositoryProvider;

  public AddCardPlusAgreementsViewModel_Factory(Provider<RemoteConfig> remoteConfigProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<PrivacyRepository> privacyRepositoryProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
    this.privacyRepositoryProvider = privacyRepositoryProvider;
  }

  @Override
  public AddCardPlusAgreementsViewModel get() {
    // The providers are read left to right, starting with the remote config. This order must match
    // the newInstance parameter list. If any provider throws, construction stops before a view
    // model exists.
    return newInstance(remoteConfigProvider.get(), userRepositoryProvider.get(), remoteTextRepositoryProvider.get(), privacyRepositoryProvider.get());
  }

  public static AddCardPlusAgreementsViewModel_Factory create(
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<PrivacyRepository> privacyRepositoryProvider) {
    return new AddCardPlusAgreementsViewModel_Factory(remoteConfigProvider, userRepositoryProvider, remoteTextRepositoryProvider, privacyRepositoryProvider);
  }

  /**
   * Builds the view model directly from dependencies the caller already holds, without going
   * through providers. The arguments are passed to the constructor in the same order they arrive.
   */
  public static AddCardPlusAgreementsViewModel newInstance(RemoteConfig remoteConfig,
      UserRepository userRepository, RemoteTextRepository remoteTextRepository,
      PrivacyRepository privacyRepository) {
    return new AddCardPlusAgreementsViewModel(remoteConfig, userRepository, remoteTextRepository, privacyRepository);
  }
}
