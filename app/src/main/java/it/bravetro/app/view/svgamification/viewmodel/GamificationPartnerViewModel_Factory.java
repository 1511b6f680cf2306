/*
 * Builds GamificationPartnerViewModel instances from six injected providers. The providers are
 * stored once, either at construction or through create(). Each get() call reads one value from
 * every provider and passes them to newInstance(), which constructs a fresh view model every time.
 * How long each dependency lives is up to its Provider, not this class.
 */
package it.bravetro.app.view.svgamification.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.model.repository.SVGamificationRepository;
import it.bravetro.app.service.remote.RemoteConfig;
import it.bravetro.app.view.ecommerce.common.HeyBravetroViewModelHelper;
import it.bravetro.app.view.svgamification.tracking.SVGamificationTrackingHelper;

import javax.inject.Provider;

public final class GamificationPartnerViewModel_Factory implements Factory<GamificationPartnerViewModel> {
  /**
   * Provider fields defer resolution to get(), so building this factory creates no repository or
   * helper.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  private final Provider<SVGamificationRepository> svGamificationRepositoryProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<SVGamificationTrackingHelper> trackingHelperProvider;

  /**
   * The type is HeyBravetroViewModelHelper and the field name differs from it. The value reaches the
   * constructor as heyBravetroRedirectHelper.
   */
  private final Provider<HeyBravetroViewModelHelper> heyBravetroRedirectHelperProvider;

  /**
   * Stores the providers without checks; a null one surfaces only as a NullPointerException on the
   * first get().
   */
  public GamificationPartnerViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<SVGamificationRepository> svGamificationRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<SVGamificationTrackingHelper> trackingHelperProvider,
      Provider<HeyBravetroViewModelHelper> heyBravetroRedirectHelperProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
    this.svGamificationRepositoryProvider = svGamificationRepositoryProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.trackingHelperProvider = trackingHelperProvider;
    this.heyBravetroRedirectHelperProvider = heyBravetroRedirectHelperProvider;
  }

  /**
   * Arguments are evaluated left to right, so the saved state handle is requested first and the
   * HeyBravetroViewModelHelper last; if one provider throws, the ones after it are not queried.
   */
  @Override
  public GamificationPartnerViewModel get() {
    return newInstance(savedStateHandleProvider.get(), remoteTextRepositoryProvider.get(), svGamificationRepositoryProvider.get(), remoteConfigProvider.get(), trackingHelperProvider.get(), heyBravetroRedirectHelperProvider.get());
  }

  /**
   * Allocates a new factory on each call and is interchangeable with the constructor.
   */
  public static GamificationPartnerViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<SVGamificationRepository> svGamificationRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<SVGamificationTrackingHelper> trackingHelperProvider,
      Provider<HeyBravetroViewModelHelper> heyBravetroRedirectHelperProvider) {
    return new GamificationPartnerViewModel_Factory(savedStateHandleProvider, remoteTextRepositoryProvider, svGamificationRepositoryProvider, remoteConfigProvider, trackingHelperProvider, heyBravetroRedirectHelperProvider);
  }

  /**
   * Builds the view model straight from ready dependencies. The parameter order must match the
   * view model constructor; because all six types are distinct, a mismatch is a compile error
   * rather than a silent swap.
   */
  public static GamificationPartnerViewModel newInstance(SavedStateHandle savedStateHandle,
      RemoteTextRepository remoteTextRepository,
      SVGamificationRepository svGamificationRepository, RemoteConfig remoteConfig,
      SVGamificationTrackingHelper trackingHelper, HeyBravetroViewModelHelper heyBravetroRedirectHelper) {
    return new GamificationPartnerViewModel(savedStateHandle, remoteTextRepository, svGamificationRepository, remoteConfig, trackingHelper, heyBravetroRedirectHelper);
  }
}
