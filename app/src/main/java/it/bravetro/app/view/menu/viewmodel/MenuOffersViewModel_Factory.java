/*
 * Builds MenuOffersViewModel instances for Dagger from remote texts, remote config, the couponing
 * repository and the in-app rating underpage helper. The factory only stores providers. get() asks
 * each provider for a value once per call and passes the four results to newInstance, which calls
 * the view model constructor and so returns a new view model every time.
 */
package it.bravetro.app.view.menu.viewmodel;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.CouponingRepository;
import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.service.remote.RemoteConfig;
import it.bravetro.app.view.inapprating.helper.InAppRatingUnderpageHelper;

import javax.inject.Provider;

public final class MenuOffersViewModel_Factory implements Factory<MenuOffersViewModel> {
  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<CouponingRepository> couponingRepositoryProvider;

  /**
   * Last constructor argument; get() resolves it after the two repositories and the config.
   */
  private final Provider<InAppRatingUnderpageHelper> inAppRatingUnderpageHelperProvider;

  public MenuOffersViewModel_Factory(Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<CouponingRepository> couponingRepositoryProvider,
      Provider<InAppRatingUnderpageHelper> inAppRatingUnderpageHelperProvider) {
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.couponingRepositoryProvider = couponingRepositoryProvider;
    this.inAppRatingUnderpageHelperProvider = inAppRatingUnderpageHelperProvider;
  }

  @Override
  public MenuOffersViewModel get() {
    // If any provider throws, construction stops and the later providers are not asked.
    return newInstance(remoteTextRepositoryProvider.get(), remoteConfigProvider.get(), couponingRepositoryProvider.get(), inAppRatingUnderpageHelperProvider.get());
  }

  /**
   * Static alternative to the constructor that returns a new factory around the same four
   * providers.
   */
  public static MenuOffersViewModel_Factory create(
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<CouponingRepository> couponingRepositoryProvider,
      Provider<InAppRatingUnderpageHelper> inAppRatingUnderpageHelperProvider) {
    return new MenuOffersViewModel_Factory(remoteTextRepositoryProvider, remoteConfigProvider, couponingRepositoryProvider, inAppRatingUnderpageHelperProvider);
  }

  /**
   * Direct path for callers that already hold the dependencies, skipping providers.
   */
  public static MenuOffersViewModel newInstance(RemoteTextRepository remoteTextRepository,
      RemoteConfig remoteConfig, CouponingRepository couponingRepository,
      InAppRatingUnderpageHelper inAppRatingUnderpageHelper) {
    return new MenuOffersViewModel(remoteTextRepository, remoteConfig, couponingRepository, inAppRatingUnderpageHelper);
  }
}
