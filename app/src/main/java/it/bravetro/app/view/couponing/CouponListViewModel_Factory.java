/*
 * Builds CouponListViewModel instances for dependency injection from ten Providers, one per
 * constructor dependency. create wraps the providers in a factory. get resolves each provider
 * once, in constructor order, and passes the values to newInstance, which calls the constructor.
 * The factory keeps no instance, so every get call makes a new view model, while the providers
 * decide whether the dependencies inside it are shared.
 */
package it.bravetro.app.view.couponing;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.CouponingRepository;
import it.bravetro.app.model.repository.RemoteImagesRepository;
import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.model.repository.SustainabilityRepository;
import it.bravetro.app.model.repository.UserRepository;
import it.bravetro.app.service.remote.RemoteConfig;
import it.bravetro.app.view.couponing.tracking.CouponingListFragmentTrackingHelper;
import it.bravetro.app.view.inapprating.helper.InAppRatingUnderpageHelper;
import it.bravetro.app.view.svgamification.tracking.SVGamificationTrackingHelper;

import javax.inject.Provider;

public final class CouponListViewModel_Factory implements Factory<CouponListViewModel> {
  /**
   * Providers are held unresolved, so creating the factory builds no dependency; all ten fields
   * are final and assigned only in the constructor.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SustainabilityRepository> sustainabilityRepositoryProvider;

  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  private final Provider<RemoteImagesRepository> remoteImagesRepositoryProvider;

  private final Provider<SVGamificationTrackingHelper> svGamificationTrackingHelperProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<CouponingListFragmentTrackingHelper> trackingHelperProvider;

  private final Provider<CouponingRepository> couponingRepositoryProvider;

  private final Provider<InAppRatingUnderpageHelper> inAppRatingUnderpageHelperProvider;

  /**
   * Copies the providers as given with no null check; a null provider surfaces as an exception
   * only when get calls it.
   */
  public CouponListViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SustainabilityRepository> sustainabilityRepositoryProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteImagesRepository> remoteImagesRepositoryProvider,
      Provider<SVGamificationTrackingHelper> svGamificationTrackingHelperProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<CouponingListFragmentTrackingHelper> trackingHelperProvider,
      Provider<CouponingRepository> couponingRepositoryProvider,
      Provider<InAppRatingUnderpageHelper> inAppRatingUnderpageHelperProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.sustainabilityRepositoryProvider = sustainabilityRepositoryProvider;
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
    this.remoteImagesRepositoryProvider = remoteImagesRepositoryProvider;
    this.svGamificationTrackingHelperProvider = svGamificationTrackingHelperProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.trackingHelperProvider = trackingHelperProvider;
    this.couponingRepositoryProvider = couponingRepositoryProvider;
    this.inAppRatingUnderpageHelperProvider = inAppRatingUnderpageHelperProvider;
  }

  @Override
  public CouponListViewModel get() {
    // Resolves the providers in the exact parameter order of CouponListViewModel's constructor,
    // starting with the user repository rather than the saved state handle. All ten types differ,
    // so a misordered argument is a compile error rather than wrong wiring. If any provider
    // throws, no view model is created and the exception reaches the caller.
    return newInstance(userRepositoryProvider.get(), savedStateHandleProvider.get(), sustainabilityRepositoryProvider.get(), remoteTextRepositoryProvider.get(), remoteImagesRepositoryProvider.get(), svGamificationTrackingHelperProvider.get(), remoteConfigProvider.get(), trackingHelperProvider.get(), couponingRepositoryProvider.get(), inAppRatingUnderpageHelperProvider.get());
  }

  /**
   * Static counterpart of the constructor that returns a new factory on each call, unlike the
   * key-set factory's create, which reuses one instance.
   */
  public static CouponListViewModel_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SustainabilityRepository> sustainabilityRepositoryProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteImagesRepository> remoteImagesRepositoryProvider,
      Provider<SVGamificationTrackingHelper> svGamificationTrackingHelperProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<CouponingListFragmentTrackingHelper> trackingHelperProvider,
      Provider<CouponingRepository> couponingRepositoryProvider,
      Provider<InAppRatingUnderpageHelper> inAppRatingUnderpageHelperProvider) {
    return new CouponListViewModel_Factory(userRepositoryProvider, savedStateHandleProvider, sustainabilityRepositoryProvider, remoteTextRepositoryProvider, remoteImagesRepositoryProvider, svGamificationTrackingHelperProvider, remoteConfigProvider, trackingHelperProvider, couponingRepositoryProvider, inAppRatingUnderpageHelperProvider);
  }

  /**
   * Constructs the view model straight from resolved values, for callers that bypass providers; a
   * constructor change then needs updating here and in get's argument list.
   */
  public static CouponListViewModel newInstance(UserRepository userRepository,
      SavedStateHandle savedStateHandle, SustainabilityRepository sustainabilityRepository,
      RemoteTextRepository remoteTextRepository, RemoteImagesRepository remoteImagesRepository,
      SVGamificationTrackingHelper svGamificationTrackingHelper, RemoteConfig remoteConfig,
      CouponingListFragmentTrackingHelper trackingHelper, CouponingRepository couponingRepository,
      InAppRatingUnderpageHelper inAppRatingUnderpageHelper) {
    return new CouponListViewModel(userRepository, savedStateHandle, sustainabilityRepository, remoteTextRepository, remoteImagesRepository, svGamificationTrackingHelper, remoteConfig, trackingHelper, couponingRepository, inAppRatingUnderpageHelper);
  }
}
