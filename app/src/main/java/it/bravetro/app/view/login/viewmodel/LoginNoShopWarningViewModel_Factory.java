/*
 * Creates LoginNoShopWarningViewModel instances from two providers, one for RemoteConfig and one
 * for RemoteTextRepository. Each get call resolves both providers, remote config first, and passes
 * the results to newInstance. As a result, every call yields a new view model.
 */
package it.bravetro.app.view.login.viewmodel;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.service.remote.RemoteConfig;

import javax.inject.Provider;

public final class LoginNoShopWarningViewModel_Factory implements Factory<LoginNoShopWarningViewModel> {
  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  public LoginNoShopWarningViewModel_Factory(Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
  }

  @Override
  public LoginNoShopWarningViewModel get() {
    // Nothing is cached: repeated calls invoke both providers again and construct a fresh view
    // model.
    return newInstance(remoteConfigProvider.get(), remoteTextRepositoryProvider.get());
  }

  public static LoginNoShopWarningViewModel_Factory create(
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider) {
    return new LoginNoShopWarningViewModel_Factory(remoteConfigProvider, remoteTextRepositoryProvider);
  }

  /**
   * Direct construction path for callers that already hold the dependencies; the parameter order
   * matches the view model constructor.
   */
  public static LoginNoShopWarningViewModel newInstance(RemoteConfig remoteConfig,
      RemoteTextRepository remoteTextRepository) {
    return new LoginNoShopWarningViewModel(remoteConfig, remoteTextRepository);
  }
}
