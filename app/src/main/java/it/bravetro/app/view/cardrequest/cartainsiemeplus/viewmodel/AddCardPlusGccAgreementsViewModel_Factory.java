/*
 * Builds AddCardPlusGccAgreementsViewModel objects from four stored providers: user repository,
 * remote text repository, privacy repository and remote config. Each get call reads one value from
 * every provider and passes them to newInstance, so every call returns a new view model. The
 * parameter order here differs from AddCardPlusAgreementsViewModel_Factory, even though the
 * dependency types are the same.
 */
package it.bravetro.app.view.cardrequest.cartainsiemeplus.viewmodel;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.PrivacyRepository;
import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.model.repository.UserRepository;
import it.bravetro.app.service.remote.RemoteConfig;

import javax.inject.Provider;

public final class AddCardPlusGccAgreementsViewModel_Factory implements Factory<AddCardPlusGccAgreementsViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  private final Provider<PrivacyRepository> privacyRepositoryProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  public AddCardPlusGccAgreementsViewModel_Factory(
      Provider<UserRepository> userRepositoryProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<PrivacyRepository> privacyRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
    this.privacyRepositoryProvider = privacyRepositoryProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public AddCardPlusGccAgreementsViewModel get() {
    // The providers are read left to right, starting with the user repository, in the order
    // newInstance expects. If any provider throws, no view model is built.
    return newInstance(userRepositoryProvider.get(), remoteTextRepositoryProvider.get(), privacyRepositoryProvider.get(), remoteConfigProvider.get());
  }

  public static AddCardPlusGccAgreementsViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<PrivacyRepository> privacyRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    return new AddCardPlusGccAgreementsViewModel_Factory(userRepositoryProvider, remoteTextRepositoryProvider, privacyRepositoryProvider, remoteConfigProvider);
  }

  /**
   * Builds the view model directly from dependencies the caller already holds. Callers must pass
   * the remote config last, not first as in the other agreements factory.
   */
  public static AddCardPlusGccAgreementsViewModel newInstance(UserRepository userRepository,
      RemoteTextRepository remoteTextRepository, PrivacyRepository privacyRepository,
      RemoteConfig remoteConfig) {
    return new AddCardPlusGccAgreementsViewModel(userRepository, remoteTextRepository, privacyRepository, remoteConfig);
  }
}
