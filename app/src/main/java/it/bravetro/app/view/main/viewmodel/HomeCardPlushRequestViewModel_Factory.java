/*
 * Builds HomeCardPlushRequestViewModel objects for Dagger from a RemoteConfig provider and a
 * RemoteTextRepository provider. get() resolves both and passes them to newInstance, which creates
 * a new view model each time.
 */
package it.bravetro.app.view.main.viewmodel;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.service.remote.RemoteConfig;

import javax.inject.Provider;

public final class HomeCardPlushRequestViewModel_Factory implements Factory<HomeCardPlushRequestViewModel> {
  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  /**
   * Stores the providers without resolving them. Their order must match the view model's
   * constructor.
   */
  public HomeCardPlushRequestViewModel_Factory(Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
  }

  @Override
  public HomeCardPlushRequestViewModel get() {
    // remoteConfigProvider is called before remoteTextRepositoryProvider. If either throws, no
    // view model is returned.
    return newInstance(remoteConfigProvider.get(), remoteTextRepositoryProvider.get());
  }

  public static HomeCardPlushRequestViewModel_Factory create(
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider) {
    return new HomeCardPlushRequestViewModel_Factory(remoteConfigProvider, remoteTextRepositoryProvider);
  }

  /**
   * Builds the view model from already-resolved values. get() uses it as its only construction
   * path.
   */
  public static HomeCardPlushRequestViewModel newInstance(RemoteConfig remoteConfig,
      RemoteTextRepository remoteTextRepository) {
    return new HomeCardPlushRequestViewModel(remoteConfig, remoteTextRepository);
  }
}
