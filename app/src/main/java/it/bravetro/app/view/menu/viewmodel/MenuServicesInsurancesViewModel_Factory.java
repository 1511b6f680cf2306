/*
 * Builds a MenuServicesInsurancesViewModel from six injected dependencies. The constructor or
 * create() stores one Provider per dependency. get() resolves each provider from left to right and
 * hands the results to newInstance(), which calls the ViewModel constructor. Two of the providers
 * supply RemoteConfig, so the constructor receives a RemoteConfig in both its first and fifth
 * positions. Nothing is cached, so every get() call yields a new ViewModel.
 */
package it.bravetro.app.view.menu.viewmodel;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.RemoteImagesRepository;
import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.service.remote.RemoteConfig;
import it.bravetro.app.view.ecommerce.common.HeyBravetroViewModelHelper;
import it.bravetro.app.view.menu.tracking.MenuServicesInsurancesTrackingHelper;

import javax.inject.Provider;

public final class MenuServicesInsurancesViewModel_Factory implements Factory<MenuServicesInsurancesViewModel> {
  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  private final Provider<MenuServicesInsurancesTrackingHelper> trackingHelperProvider;

  private final Provider<RemoteImagesRepository> remoteImagesRepositoryProvider;

  /**
   * This second RemoteConfig source feeds the constructor's fifth parameter. Whether it returns
   * the same object as remoteConfigProvider depends on how RemoteConfig is bound.
   */
  private final Provider<RemoteConfig> remoteConfigProvider2;

  private final Provider<HeyBravetroViewModelHelper> heyBravetroRedirectHelperProvider;

  public MenuServicesInsurancesViewModel_Factory(Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<MenuServicesInsurancesTrackingHelper> trackingHelperProvider,
      Provider<RemoteImagesRepository> remoteImagesRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider2,
      Provider<HeyBravetroViewModelHelper> heyBravetroRedirectHelperProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
    this.trackingHelperProvider = trackingHelperProvider;
    this.remoteImagesRepositoryProvider = remoteImagesRepositoryProvider;
    this.remoteConfigProvider2 = remoteConfigProvider2;
    this.heyBravetroRedirectHelperProvider = heyBravetroRedirectHelperProvider;
  }

  @Override
  public MenuServicesInsurancesViewModel get() {
    // Order matters here because the two RemoteConfig values share a type. Swapping
    // remoteConfigProvider and remoteConfigProvider2 would still compile, but each value would
    // land in the other constructor slot.
    return newInstance(remoteConfigProvider.get(), remoteTextRepositoryProvider.get(), trackingHelperProvider.get(), remoteImagesRepositoryProvider.get(), remoteConfigProvider2.get(), heyBravetroRedirectHelperProvider.get());
  }

  public static MenuServicesInsurancesViewModel_Factory create(
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<MenuServicesInsurancesTrackingHelper> trackingHelperProvider,
      Provider<RemoteImagesRepository> remoteImagesRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider2,
      Provider<HeyBravetroViewModelHelper> heyBravetroRedirectHelperProvider) {
    return new MenuServicesInsurancesViewModel_Factory(remoteConfigProvider, remoteTextRepositoryProvider, trackingHelperProvider, remoteImagesRepositoryProvider, remoteConfigProvider2, heyBravetroRedirectHelperProvider);
  }

  /**
   * The parameter named remoteConfigProvider holds a RemoteConfig value, not a Provider, and
   * becomes the fifth constructor argument. Callers can use this method to build the ViewModel
   * from dependencies they already hold.
   */
  public static MenuServicesInsurancesViewModel newInstance(RemoteConfig remoteConfig,
      RemoteTextRepository remoteTextRepository,
      MenuServicesInsurancesTrackingHelper trackingHelper,
      RemoteImagesRepository remoteImagesRepository, RemoteConfig remoteConfigProvider,
      HeyBravetroViewModelHelper heyBravetroRedirectHelper) {
    return new MenuServicesInsurancesViewModel(remoteConfig, remoteTextRepository, trackingHelper, remoteImagesRepository, remoteConfigProvider, heyBravetroRedirectHelper);
  }
}
