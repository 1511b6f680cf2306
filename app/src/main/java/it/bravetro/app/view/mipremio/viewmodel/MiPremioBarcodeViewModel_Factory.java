/*
 * Builds MiPremioBarcodeViewModel for Dagger from six providers: remote configuration, remote
 * texts, the in-app rating trigger helper, a SavedStateHandle, the cache and the MiPremio
 * repository. The constructor or create() only stores the providers. Each get() then asks every
 * provider for a value and passes the values, in constructor order, to newInstance(), which calls
 * the view model constructor. No instance is cached here, so each get() yields a new view model,
 * and the scoping of each provider decides whether dependencies are shared.
 */
package it.bravetro.app.view.mipremio.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.CacheRepository;
import it.bravetro.app.model.repository.MiPremioRepository;
import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.service.remote.RemoteConfig;
import it.bravetro.app.view.inapprating.helper.InAppRatingTriggerPageHelper;

import javax.inject.Provider;

public final class MiPremioBarcodeViewModel_Factory implements Factory<MiPremioBarcodeViewModel> {
  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  private final Provider<InAppRatingTriggerPageHelper> inAppRatingTriggerPageHelperProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<CacheRepository> cacheRepositoryProvider;

  private final Provider<MiPremioRepository> miPremioRepositoryProvider;

  /**
   * Only stores the providers; no dependency is resolved until get() runs.
   */
  public MiPremioBarcodeViewModel_Factory(
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<InAppRatingTriggerPageHelper> inAppRatingTriggerPageHelperProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CacheRepository> cacheRepositoryProvider,
      Provider<MiPremioRepository> miPremioRepositoryProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
    this.inAppRatingTriggerPageHelperProvider = inAppRatingTriggerPageHelperProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.cacheRepositoryProvider = cacheRepositoryProvider;
    this.miPremioRepositoryProvider = miPremioRepositoryProvider;
  }

  @Override
  public MiPremioBarcodeViewModel get() {
    // Each provider is queried once per view model, left to right. The argument order must match
    // newInstance's parameter list exactly.
    return newInstance(remoteConfigProvider.get(), remoteTextRepositoryProvider.get(), inAppRatingTriggerPageHelperProvider.get(), savedStateHandleProvider.get(), cacheRepositoryProvider.get(), miPremioRepositoryProvider.get());
  }

  /**
   * Same as the constructor; gives component code a static way to build the factory from
   * providers.
   */
  public static MiPremioBarcodeViewModel_Factory create(
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<InAppRatingTriggerPageHelper> inAppRatingTriggerPageHelperProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CacheRepository> cacheRepositoryProvider,
      Provider<MiPremioRepository> miPremioRepositoryProvider) {
    return new MiPremioBarcodeViewModel_Factory(remoteConfigProvider, remoteTextRepositoryProvider, inAppRatingTriggerPageHelperProvider, savedStateHandleProvider, cacheRepositoryProvider, miPremioRepositoryProvider);
  }

  /**
   * Static entry point that builds the view model from dependencies that are already resolved,
   * bypassing the providers.
   */
  public static MiPremioBarcodeViewModel newInstance(RemoteConfig remoteConfig,
      RemoteTextRepository remoteTextRepository,
      InAppRatingTriggerPageHelper inAppRatingTriggerPageHelper, SavedStateHandle savedStateHandle,
      CacheRepository cacheRepository, MiPremioRepository miPremioRepository) {
    return new MiPremioBarcodeViewModel(remoteConfig, remoteTextRepository, inAppRatingTriggerPageHelper, savedStateHandle, cacheRepository, miPremioRepository);
  }
}
