/*
 * Builds GamificationDashboardViewModel instances from eight injected providers. The constructor
 * or the static create() stores the providers. get() pulls one value from each provider and hands
 * them to newInstance(), which calls the view model constructor directly. Nothing is cached, so
 * every get() call yields a new view model; whether its dependencies are shared across calls
 * depends only on how each Provider was bound.
 */
package it.bravetro.app.view.svgamification.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.RemoteImagesRepository;
import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.model.repository.SVGamificationRepository;
import it.bravetro.app.model.repository.SustainabilityRepository;
import it.bravetro.app.model.repository.UserRepository;
import it.bravetro.app.service.remote.RemoteConfig;
import it.bravetro.app.view.svgamification.tracking.SVGamificationTrackingHelper;

import javax.inject.Provider;

public final class GamificationDashboardViewModel_Factory implements Factory<GamificationDashboardViewModel> {
  /**
   * Each field holds a Provider rather than a value, so dependencies are resolved when get() runs,
   * not when this factory is built; the factory can exist before any repository has been created.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<SustainabilityRepository> sustainabilityRepositoryProvider;

  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  private final Provider<RemoteImagesRepository> remoteImagesRepositoryProvider;

  private final Provider<SVGamificationRepository> gamificationRepositoryProvider;

  private final Provider<SVGamificationTrackingHelper> svGamificationTrackingHelperProvider;

  /**
   * Stores the eight providers in parameter order without null checks, so a null provider only
   * fails later with a NullPointerException when get() dereferences it.
   */
  public GamificationDashboardViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<SustainabilityRepository> sustainabilityRepositoryProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteImagesRepository> remoteImagesRepositoryProvider,
      Provider<SVGamificationRepository> gamificationRepositoryProvider,
      Provider<SVGamificationTrackingHelper> svGamificationTrackingHelperProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.sustainabilityRepositoryProvider = sustainabilityRepositoryProvider;
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
    this.remoteImagesRepositoryProvider = remoteImagesRepositoryProvider;
    this.gamificationRepositoryProvider = gamificationRepositoryProvider;
    this.svGamificationTrackingHelperProvider = svGamificationTrackingHelperProvider;
  }

  /**
   * Java evaluates arguments left to right, so the providers are queried in the order shown,
   * savedStateHandle first and the tracking helper last; a provider that throws stops the rest
   * from being queried, and no view model is built.
   */
  @Override
  public GamificationDashboardViewModel get() {
    return newInstance(savedStateHandleProvider.get(), userRepositoryProvider.get(), remoteConfigProvider.get(), sustainabilityRepositoryProvider.get(), remoteTextRepositoryProvider.get(), remoteImagesRepositoryProvider.get(), gamificationRepositoryProvider.get(), svGamificationTrackingHelperProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; it allocates a new factory on every call
   * rather than returning a shared one.
   */
  public static GamificationDashboardViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<SustainabilityRepository> sustainabilityRepositoryProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteImagesRepository> remoteImagesRepositoryProvider,
      Provider<SVGamificationRepository> gamificationRepositoryProvider,
      Provider<SVGamificationTrackingHelper> svGamificationTrackingHelperProvider) {
    return new GamificationDashboardViewModel_Factory(savedStateHandleProvider, userRepositoryProvider, remoteConfigProvider, sustainabilityRepositoryProvider, remoteTextRepositoryProvider, remoteImagesRepositoryProvider, gamificationRepositoryProvider, svGamificationTrackingHelperProvider);
  }

  /**
   * Lets a caller that already holds the dependencies build the view model without providers. The
   * eight parameter types are all distinct, so passing them to the view model constructor in a
   * different order would fail to compile rather than silently swap two values.
   */
  public static GamificationDashboardViewModel newInstance(SavedStateHandle savedStateHandle,
      UserRepository userRepository, RemoteConfig remoteConfig,
      SustainabilityRepository sustainabilityRepository,
      RemoteTextRepository remoteTextRepository, RemoteImagesRepository remoteImagesRepository,
      SVGamificationRepository gamificationRepository,
      SVGamificationTrackingHelper svGamificationTrackingHelper) {
    return new GamificationDashboardViewModel(savedStateHandle, userRepository, remoteConfig, sustainabilityRepository, remoteTextRepository, remoteImagesRepository, gamificationRepository, svGamificationTrackingHelper);
  }
}
