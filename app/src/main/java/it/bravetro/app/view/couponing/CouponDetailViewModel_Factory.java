/*
 * Builds CouponDetailViewModel instances for dependency injection by holding one Provider per
 * constructor dependency and resolving them only when a view model is asked for. create wraps the
 * seven providers in a factory. get pulls one value from each provider and hands them to
 * newInstance, which calls the constructor. Nothing is cached, so each get call makes a new view
 * model; whether its dependencies are shared is up to what each provider returns.
 */
package it.bravetro.app.view.couponing;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.CouponingRepository;
import it.bravetro.app.model.repository.RemoteImagesRepository;
import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.service.remote.RemoteConfig;
import it.bravetro.app.view.couponing.tracking.CouponDetailTrackingHelper;
import it.bravetro.app.view.inapprating.helper.InAppRatingTriggerPageHelper;

import javax.inject.Provider;

public final class CouponDetailViewModel_Factory implements Factory<CouponDetailViewModel> {
  /**
   * Each field keeps a Provider rather than a value, so building the factory resolves no
   * dependency; all seven fields are final and set only in the constructor.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<RemoteImagesRepository> remoteImagesRepositoryProvider;

  private final Provider<CouponDetailTrackingHelper> trackingHelperProvider;

  private final Provider<CouponingRepository> couponingRepositoryProvider;

  private final Provider<InAppRatingTriggerPageHelper> inAppRatingTriggerPageHelperProvider;

  /**
   * Stores the providers as given with no null check, so a null provider fails only later, when
   * get calls it.
   */
  public CouponDetailViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteImagesRepository> remoteImagesRepositoryProvider,
      Provider<CouponDetailTrackingHelper> trackingHelperProvider,
      Provider<CouponingRepository> couponingRepositoryProvider,
      Provider<InAppRatingTriggerPageHelper> inAppRatingTriggerPageHelperProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.remoteImagesRepositoryProvider = remoteImagesRepositoryProvider;
    this.trackingHelperProvider = trackingHelperProvider;
    this.couponingRepositoryProvider = couponingRepositoryProvider;
    this.inAppRatingTriggerPageHelperProvider = inAppRatingTriggerPageHelperProvider;
  }

  @Override
  public CouponDetailViewModel get() {
    // Calls get on every provider exactly once per call, in the view model's constructor parameter
    // order; all seven parameter types differ, so a misordered argument would not compile.
    return newInstance(savedStateHandleProvider.get(), remoteTextRepositoryProvider.get(), remoteConfigProvider.get(), remoteImagesRepositoryProvider.get(), trackingHelperProvider.get(), couponingRepositoryProvider.get(), inAppRatingTriggerPageHelperProvider.get());
  }

  /**
   * Static entry point doing the same as the constructor; each call returns a new factory.
   */
  public static CouponDetailViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteImagesRepository> remoteImagesRepositoryProvider,
      Provider<CouponDetailTrackingHelper> trackingHelperProvider,
      Provider<CouponingRepository> couponingRepositoryProvider,
      Provider<InAppRatingTriggerPageHelper> inAppRatingTriggerPageHelperProvider) {
    return new CouponDetailViewModel_Factory(savedStateHandleProvider, remoteTextRepositoryProvider, remoteConfigProvider, remoteImagesRepositoryProvider, trackingHelperProvider, couponingRepositoryProvider, inAppRatingTriggerPageHelperProvider);
  }

  /**
   * Builds the view model from ready values with no Provider involved, for callers that already
   * hold the dependencies; get delegates here so both paths share one construction call.
   */
  public static CouponDetailViewModel newInstance(SavedStateHandle savedStateHandle,
      RemoteTextRepository remoteTextRepository, RemoteConfig remoteConfig,
      RemoteImagesRepository remoteImagesRepository, CouponDetailTrackingHelper trackingHelper,
      CouponingRepository couponingRepository,
      InAppRatingTriggerPageHelper inAppRatingTriggerPageHelper) {
    return new CouponDetailViewModel(savedStateHandle, remoteTextRepository, remoteConfig, remoteImagesRepository, trackingHelper, couponingRepository, inAppRatingTriggerPageHelper);
  }
}
