/*
 * Builds MiPremioCardDetailViewModel for Dagger from nine providers: saved state, user and
 * MiPremio data, the cache, remote configuration and texts, the two in-app rating helpers and a
 * card-detail tracking helper. The constructor or create() only stores the providers. Each get()
 * asks all nine for a value in turn and hands the values to newInstance(), which calls the view
 * model constructor in the same order. The factory keeps no instance of its own, so every get()
 * yields a new view model; whether dependencies are shared depends on how each provider is scoped.
 */
package it.bravetro.app.view.mipremio.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.CacheRepository;
import it.bravetro.app.model.repository.MiPremioRepository;
import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.model.repository.UserRepository;
import it.bravetro.app.service.remote.RemoteConfig;
import it.bravetro.app.view.inapprating.helper.InAppRatingTriggerPageHelper;
import it.bravetro.app.view.inapprating.helper.InAppRatingUnderpageHelper;
import it.bravetro.app.view.mipremio.trackings.MiPremioCardDetailTrackingHelper;

import javax.inject.Provider;

public final class MiPremioCardDetailViewModel_Factory implements Factory<MiPremioCardDetailViewModel> {
  /**
   * SavedStateHandle comes first here, unlike in the barcode factory, so arguments must follow
   * this class's own order rather than a sibling's.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  private final Provider<CacheRepository> cacheRepositoryProvider;

  private final Provider<MiPremioRepository> miPremioRepositoryProvider;

  private final Provider<InAppRatingTriggerPageHelper> inAppRatingTriggerPageHelperProvider;

  private final Provider<InAppRatingUnderpageHelper> inAppRatingUnderpageHelperProvider;

  private final Provider<MiPremioCardDetailTrackingHelper> trackingHelperProvider;

  /**
   * Stores the nine providers without calling them, so no dependency is created until get() runs.
   */
  public MiPremioCardDetailViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<CacheRepository> cacheRepositoryProvider,
      Provider<MiPremioRepository> miPremioRepositoryProvider,
      Provider<InAppRatingTriggerPageHelper> inAppRatingTriggerPageHelperProvider,
      Provider<InAppRatingUnderpageHelper> inAppRatingUnderpageHelperProvider,
      Provider<MiPremioCardDetailTrackingHelper> trackingHelperProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
    this.cacheRepositoryProvider = cacheRepositoryProvider;
    this.miPremioRepositoryProvider = miPremioRepositoryProvider;
    this.inAppRatingTriggerPageHelperProvider = inAppRatingTriggerPageHelperProvider;
    this.inAppRatingUnderpageHelperProvider = inAppRatingUnderpageHelperProvider;
    this.trackingHelperProvider = trackingHelperProvider;
  }

  @Override
  public MiPremioCardDetailViewModel get() {
    // Resolves each provider once, left to right, for every view model built. Java evaluates all
    // arguments first, so an exception from any provider stops construction before the view model
    // constructor is reached.
    return newInstance(savedStateHandleProvider.get(), userRepositoryProvider.get(), remoteConfigProvider.get(), remoteTextRepositoryProvider.get(), cacheRepositoryProvider.get(), miPremioRepositoryProvider.get(), inAppRatingTriggerPageHelperProvider.get(), inAppRatingUnderpageHelperProvider.get(), trackingHelperProvider.get());
  }

  /**
   * Static builder matching the constructor, for component code that wants a factory built from
   * providers.
   */
  public static MiPremioCardDetailViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<CacheRepository> cacheRepositoryProvider,
      Provider<MiPremioRepository> miPremioRepositoryProvider,
      Provider<InAppRatingTriggerPageHelper> inAppRatingTriggerPageHelperProvider,
      Provider<InAppRatingUnderpageHelper> inAppRatingUnderpageHelperProvider,
      Provider<MiPremioCardDetailTrackingHelper> trackingHelperProvider) {
    return new MiPremioCardDetailViewModel_Factory(savedStateHandleProvider, userRepositoryProvider, remoteConfigProvider, remoteTextRepositoryProvider, cacheRepositoryProvider, miPremioRepositoryProvider, inAppRatingTriggerPageHelperProvider, inAppRatingUnderpageHelperProvider, trackingHelperProvider);
  }

  /**
   * Builds the view model directly from resolved dependencies. The parameter order mirrors the
   * view model constructor's nine arguments, so a change there must be repeated here and in get().
   */
  public static MiPremioCardDetailViewModel newInstance(SavedStateHandle savedStateHandle,
      UserRepository userRepository, RemoteConfig remoteConfig,
      RemoteTextRepository remoteTextRepository, CacheRepository cacheRepository,
      MiPremioRepository miPremioRepository,
      InAppRatingTriggerPageHelper inAppRatingTriggerPageHelper,
      InAppRatingUnderpageHelper inAppRatingUnderpageHelper,
      MiPremioCardDetailTrackingHelper trackingHelper) {
    return new MiPremioCardDetailViewModel(savedStateHandle, userRepository, remoteConfig, remoteTextRepository, cacheRepository, miPremioRepository, inAppRatingTriggerPageHelper, inAppRatingUnderpageHelper, trackingHelper);
  }
}
