/*
 * Builds HomeAgreementsViewModel objects for Dagger from four providers: the user, remote text and
 * privacy repositories, plus remote config. The providers are stored at construction, and each
 * get() resolves them and passes the values to newInstance, which constructs a new view model. The
 * parameter order must match in every method here and in the view model constructor.
 */
package it.bravetro.app.view.main.viewmodel;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.PrivacyRepository;
import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.model.repository.UserRepository;
import it.bravetro.app.service.remote.RemoteConfig;

import javax.inject.Provider;

public final class HomeAgreementsViewModel_Factory implements Factory<HomeAgreementsViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  private final Provider<PrivacyRepository> privacyRepositoryProvider;

  /**
   * Only stores the providers, so no dependency is created until get().
   */
  public HomeAgreementsViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<PrivacyRepository> privacyRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
    this.privacyRepositoryProvider = privacyRepositoryProvider;
  }

  @Override
  public HomeAgreementsViewModel get() {
    // Providers are called left to right. If one throws, the rest are skipped and no view model is
    // built.
    return newInstance(userRepositoryProvider.get(), remoteConfigProvider.get(), remoteTextRepositoryProvider.get(), privacyRepositoryProvider.get());
  }

  /**
   * Static form of the constructor, returning a new factory on each call.
   */
  public static HomeAgreementsViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<PrivacyRepository> privacyRepositoryProvider) {
    return new HomeAgreementsViewModel_Factory(userRepositoryProvider, remoteConfigProvider, remoteTextRepositoryProvider, privacyRepositoryProvider);
  }

  /**
   * Constructs the view model from ready dependencies. get() delegates here so that there is one
   * construction path.
   */
  public static HomeAgreementsViewModel newInstance(UserRepository userRepository,
      RemoteConfig remoteConfig, RemoteTextRepository remoteTextRepository,
      PrivacyRepository privacyRepository) {
    return new HomeAgreementsViewModel(userRepository, remoteConfig, remoteTextRepository, privacyRepository);
  }
}
