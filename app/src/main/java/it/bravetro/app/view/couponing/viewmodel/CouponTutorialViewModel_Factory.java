/*
 * Builds CouponTutorialViewModel objects for Dagger from two providers, one for remote config and
 * one for the remote text repository. The factory stores the providers and resolves them only when
 * get is called, then passes both values to newInstance.
 */
package it.bravetro.app.view.couponing.viewmodel;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.service.remote.RemoteConfig;

import javax.inject.Provider;

public final class CouponTutorialViewModel_Factory implements Factory<CouponTutorialViewModel> {
  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  public CouponTutorialViewModel_Factory(Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
  }

  @Override
  public CouponTutorialViewModel get() {
    // Both providers are asked again on each call, so whether the view models share dependencies
    // depends on how those providers are scoped.
    return newInstance(remoteConfigProvider.get(), remoteTextRepositoryProvider.get());
  }

  public static CouponTutorialViewModel_Factory create(
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider) {
    return new CouponTutorialViewModel_Factory(remoteConfigProvider, remoteTextRepositoryProvider);
  }

  /**
   * Builds the view model directly from ready values, in the same order that get supplies them.
   */
  public static CouponTutorialViewModel newInstance(RemoteConfig remoteConfig,
      RemoteTextRepository remoteTextRepository) {
    return new CouponTutorialViewModel(remoteConfig, remoteTextRepository);
  }
}
