/*
 * Creates SustainabilityHomeViewModel instances for Dagger from ten providers, one for each
 * constructor argument. The providers are fixed when the factory is built. Each get call then
 * pulls one value from every provider and hands them to newInstance, which always calls new, so
 * two get calls never return the same view model. Besides the repositories and helpers, the view
 * model receives a SavedStateHandle, so its state can be restored together with the screen that
 * owns it.
 */
package it.bravetro.app.view.sustainability.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import it.bravetro.app.compose.placeholder.error.helper.ErrorPlaceholderHelper;
import it.bravetro.app.model.repository.CoripetRepository;
import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.model.repository.SVGamificationRepository;
import it.bravetro.app.model.repository.SustainabilityRepository;
import it.bravetro.app.model.repository.TooltipRepository;
import it.bravetro.app.model.repository.UserRepository;
import it.bravetro.app.service.remote.RemoteConfig;
import it.bravetro.app.view.sustainability.tracking.SustainabilityHomeTrackingHelper;

import javax.inject.Provider;

public final class SustainabilityHomeViewModel_Factory implements Factory<SustainabilityHomeViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Supplies the SavedStateHandle that get passes as the second constructor argument. It holds the
   * saved state for the single view model being built, so it cannot be shared between instances.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<SustainabilityRepository> sustainabilityRepositoryProvider;

  private final Provider<SVGamificationRepository> gamificationRepositoryProvider;

  private final Provider<TooltipRepository> tooltipRepositoryProvider;

  private final Provider<CoripetRepository> coripetRepositoryProvider;

  private final Provider<SustainabilityHomeTrackingHelper> trackingHelperProvider;

  private final Provider<ErrorPlaceholderHelper> errorPlaceholderHelperProvider;

  /**
   * Only stores the providers and resolves nothing yet. A provider that is wrong or null shows up
   * only on the first get call.
   */
  public SustainabilityHomeViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<SustainabilityRepository> sustainabilityRepositoryProvider,
      Provider<SVGamificationRepository> gamificationRepositoryProvider,
      Provider<TooltipRepository> tooltipRepositoryProvider,
      Provider<CoripetRepository> coripetRepositoryProvider,
      Provider<SustainabilityHomeTrackingHelper> trackingHelperProvider,
      Provider<ErrorPlaceholderHelper> errorPlaceholderHelperProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.sustainabilityRepositoryProvider = sustainabilityRepositoryProvider;
    this.gamificationRepositoryProvider = gamificationRepositoryProvider;
    this.tooltipRepositoryProvider = tooltipRepositoryProvider;
    this.coripetRepositoryProvider = coripetRepositoryProvider;
    this.trackingHelperProvider = trackingHelperProvider;
    this.errorPlaceholderHelperProvider = errorPlaceholderHelperProvider;
  }

  @Override
  public SustainabilityHomeViewModel get() {
    // Arguments are evaluated left to right, so the providers are queried in constructor order,
    // from userRepository to errorPlaceholderHelper. An exception from any of them aborts creation
    // before the constructor runs.
    return newInstance(userRepositoryProvider.get(), savedStateHandleProvider.get(), remoteTextRepositoryProvider.get(), remoteConfigProvider.get(), sustainabilityRepositoryProvider.get(), gamificationRepositoryProvider.get(), tooltipRepositoryProvider.get(), coripetRepositoryProvider.get(), trackingHelperProvider.get(), errorPlaceholderHelperProvider.get());
  }

  /**
   * Static factory method that Dagger calls when wiring the graph. It takes the same ten
   * providers, in the same order, as the constructor.
   */
  public static SustainabilityHomeViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<SustainabilityRepository> sustainabilityRepositoryProvider,
      Provider<SVGamificationRepository> gamificationRepositoryProvider,
      Provider<TooltipRepository> tooltipRepositoryProvider,
      Provider<CoripetRepository> coripetRepositoryProvider,
      Provider<SustainabilityHomeTrackingHelper> trackingHelperProvider,
      Provider<ErrorPlaceholderHelper> errorPlaceholderHelperProvider) {
    return new SustainabilityHomeViewModel_Factory(userRepositoryProvider, savedStateHandleProvider, remoteTextRepositoryProvider, remoteConfigProvider, sustainabilityRepositoryProvider, gamificationRepositoryProvider, tooltipRepositoryProvider, coripetRepositoryProvider, trackingHelperProvider, errorPlaceholderHelperProvider);
  }

  /**
   * Constructs the view model straight from concrete instances with no providers involved, which
   * also suits direct construction in tests. The argument order here must match the
   * SustainabilityHomeViewModel constructor, because this method is the only place that calls it.
   */
  public static SustainabilityHomeViewModel newInstance(UserRepository userRepository,
      SavedStateHandle savedStateHandle, RemoteTextRepository remoteTextRepository,
      RemoteConfig remoteConfig, SustainabilityRepository sustainabilityRepository,
      SVGamificationRepository gamificationRepository, TooltipRepository tooltipRepository,
      CoripetRepository coripetRepository, SustainabilityHomeTrackingHelper trackingHelper,
      ErrorPlaceholderHelper errorPlaceholderHelper) {
    return new SustainabilityHomeViewModel(userRepository, savedStateHandle, remoteTextRepository, remoteConfig, sustainabilityRepository, gamificationRepository, tooltipRepository, coripetRepository, trackingHelper, errorPlaceholderHelper);
  }
}
