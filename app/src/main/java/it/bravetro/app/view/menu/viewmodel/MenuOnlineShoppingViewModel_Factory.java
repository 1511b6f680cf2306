/*
 * Builds a MenuOnlineShoppingViewModel from five injected dependencies. Dagger passes one Provider
 * per dependency to the constructor or to create(). Each get() call asks every provider for an
 * instance and passes the results, in the same order, to newInstance(), which calls the ViewModel
 * constructor directly. Nothing is cached here, so each get() yields a new ViewModel. Whether the
 * dependencies are shared between calls depends on how their providers are scoped.
 */
package it.bravetro.app.view.menu.viewmodel;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.model.repository.UserRepository;
import it.bravetro.app.service.remote.RemoteConfig;
import it.bravetro.app.view.ecommerce.common.HeyBravetroViewModelHelper;
import it.bravetro.app.view.menu.tracking.MenuOnlineShoppingTrackingHelper;

import javax.inject.Provider;

public final class MenuOnlineShoppingViewModel_Factory implements Factory<MenuOnlineShoppingViewModel> {
  /**
   * The fields hold Providers rather than values, so no dependency is looked up until get() runs,
   * and then once per call.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<HeyBravetroViewModelHelper> heyBravetroRedirectHelperProvider;

  private final Provider<MenuOnlineShoppingTrackingHelper> trackingHelperProvider;

  public MenuOnlineShoppingViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<HeyBravetroViewModelHelper> heyBravetroRedirectHelperProvider,
      Provider<MenuOnlineShoppingTrackingHelper> trackingHelperProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.heyBravetroRedirectHelperProvider = heyBravetroRedirectHelperProvider;
    this.trackingHelperProvider = trackingHelperProvider;
  }

  @Override
  public MenuOnlineShoppingViewModel get() {
    // Argument order must match newInstance's parameters, which follow the ViewModel constructor.
    // If any provider throws, construction stops before a ViewModel exists.
    return newInstance(userRepositoryProvider.get(), remoteTextRepositoryProvider.get(), remoteConfigProvider.get(), heyBravetroRedirectHelperProvider.get(), trackingHelperProvider.get());
  }

  /**
   * Does the same as the constructor, and Dagger may call this static method instead.
   */
  public static MenuOnlineShoppingViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<HeyBravetroViewModelHelper> heyBravetroRedirectHelperProvider,
      Provider<MenuOnlineShoppingTrackingHelper> trackingHelperProvider) {
    return new MenuOnlineShoppingViewModel_Factory(userRepositoryProvider, remoteTextRepositoryProvider, remoteConfigProvider, heyBravetroRedirectHelperProvider, trackingHelperProvider);
  }

  /**
   * Builds the ViewModel straight from dependencies that are already resolved, without going
   * through the providers.
   */
  public static MenuOnlineShoppingViewModel newInstance(UserRepository userRepository,
      RemoteTextRepository remoteTextRepository, RemoteConfig remoteConfig,
      HeyBravetroViewModelHelper heyBravetroRedirectHelper,
      MenuOnlineShoppingTrackingHelper trackingHelper) {
    return new MenuOnlineShoppingViewModel(userRepository, remoteTextRepository, remoteConfig, heyBravetroRedirectHelper, trackingHelper);
  }
}
