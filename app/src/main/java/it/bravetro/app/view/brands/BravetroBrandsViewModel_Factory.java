/*
 * Creates the brands view model. The factory holds providers for the remote text repository, the
 * remote config and the view model helper, and get() resolves all three before newInstance() runs
 * the constructor.
 */
package it.bravetro.app.view.brands;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.service.remote.RemoteConfig;
import it.bravetro.app.view.ecommerce.common.HeyBravetroViewModelHelper;

import javax.inject.Provider;

/**
 * Builds a BravetroBrandsViewModel from three injected providers; every get() call creates a new
 * instance rather than reusing one.
 */
public final class BravetroBrandsViewModel_Factory implements Factory<BravetroBrandsViewModel> {
  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  /**
   * Named heyBravetroRedirectHelperProvider but supplies a HeyBravetroViewModelHelper; the name and type
   * refer to the same dependency.
   */
  private final Provider<HeyBravetroViewModelHelper> heyBravetroRedirectHelperProvider;

  /**
   * Only stores the providers; no dependency is resolved until get() runs.
   */
  public BravetroBrandsViewModel_Factory(
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<HeyBravetroViewModelHelper> heyBravetroRedirectHelperProvider) {
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.heyBravetroRedirectHelperProvider = heyBravetroRedirectHelperProvider;
  }

  @Override
  public BravetroBrandsViewModel get() {
    // The helper is fetched last, so a failure in either earlier provider stops the call before
    // the helper provider is asked.
    return newInstance(remoteTextRepositoryProvider.get(), remoteConfigProvider.get(), heyBravetroRedirectHelperProvider.get());
  }

  public static BravetroBrandsViewModel_Factory create(
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<HeyBravetroViewModelHelper> heyBravetroRedirectHelperProvider) {
    // Returns a new factory on each call rather than a shared one, unlike the key-set factory,
    // which hands out a single holder instance.
    return new BravetroBrandsViewModel_Factory(remoteTextRepositoryProvider, remoteConfigProvider, heyBravetroRedirectHelperProvider);
  }

  /**
   * get() uses this method, and code that already has all three dependencies can call it directly;
   * parameter order mirrors the constructor.
   */
  public static BravetroBrandsViewModel newInstance(RemoteTextRepository remoteTextRepository,
      RemoteConfig remoteConfig, HeyBravetroViewModelHelper heyBravetroRedirectHelper) {
    return new BravetroBrandsViewModel(remoteTextRepository, remoteConfig, heyBravetroRedirectHelper);
  }
}
