/*
 * Supplies DigitalStampBarcodeViewModel instances for dependency injection from six Providers:
 * remote texts, remote config, an InAppRatingTriggerPageHelper, the digital stamp repository, a
 * SavedStateHandle and a cache repository. create() stores the providers, get() resolves all six
 * on each call and newInstance() passes them to the view model constructor in that order.
 */
package it.bravetro.app.view.digitalstamp.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.CacheRepository;
import it.bravetro.app.model.repository.DigitalStampRepository;
import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.service.remote.RemoteConfig;
import it.bravetro.app.view.inapprating.helper.InAppRatingTriggerPageHelper;

import javax.inject.Provider;

public final class DigitalStampBarcodeViewModel_Factory implements Factory<DigitalStampBarcodeViewModel> {
  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<InAppRatingTriggerPageHelper> inAppRatingTriggerPageHelperProvider;

  private final Provider<DigitalStampRepository> digitalStampRepositoryProvider;

  /**
   * Unlike the add-beneficiary factory, the SavedStateHandle comes fifth here rather than first,
   * so argument lists cannot be copied between the two factories.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<CacheRepository> cacheRepositoryProvider;

  public DigitalStampBarcodeViewModel_Factory(
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<InAppRatingTriggerPageHelper> inAppRatingTriggerPageHelperProvider,
      Provider<DigitalStampRepository> digitalStampRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CacheRepository> cacheRepositoryProvider) {
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.inAppRatingTriggerPageHelperProvider = inAppRatingTriggerPageHelperProvider;
    this.digitalStampRepositoryProvider = digitalStampRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.cacheRepositoryProvider = cacheRepositoryProvider;
  }

  @Override
  public DigitalStampBarcodeViewModel get() {
    // No instance is cached; every get() asks each provider again in parameter order, so a
    // provider that fails stops construction before the constructor runs.
    return newInstance(remoteTextRepositoryProvider.get(), remoteConfigProvider.get(), inAppRatingTriggerPageHelperProvider.get(), digitalStampRepositoryProvider.get(), savedStateHandleProvider.get(), cacheRepositoryProvider.get());
  }

  /**
   * Only wraps the six providers; nothing is resolved until get() is called, so bindings that are
   * costly to build are not touched here.
   */
  public static DigitalStampBarcodeViewModel_Factory create(
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<InAppRatingTriggerPageHelper> inAppRatingTriggerPageHelperProvider,
      Provider<DigitalStampRepository> digitalStampRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CacheRepository> cacheRepositoryProvider) {
    return new DigitalStampBarcodeViewModel_Factory(remoteTextRepositoryProvider, remoteConfigProvider, inAppRatingTriggerPageHelperProvider, digitalStampRepositoryProvider, savedStateHandleProvider, cacheRepositoryProvider);
  }

  /**
   * Static path for callers that already hold the six dependencies; the order must match the view
   * model constructor exactly.
   */
  public static DigitalStampBarcodeViewModel newInstance(RemoteTextRepository remoteTextRepository,
      RemoteConfig remoteConfig, InAppRatingTriggerPageHelper inAppRatingTriggerPageHelper,
      DigitalStampRepository digitalStampRepository, SavedStateHandle savedStateHandle,
      CacheRepository cacheRepository) {
    return new DigitalStampBarcodeViewModel(remoteTextRepository, remoteConfig, inAppRatingTriggerPageHelper, digitalStampRepository, savedStateHandle, cacheRepository);
  }
}
