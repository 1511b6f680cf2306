/*
 * Builds GamificationSilverPartnersViewModel instances from five injected providers; unlike the
 * dashboard and partner factories, it takes no SavedStateHandle. get() reads each provider once
 * and forwards the values to newInstance(), which constructs a new view model every time. The
 * factory keeps no state beyond the providers.
 */
package it.bravetro.app.view.svgamification.viewmodel;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.RemoteImagesRepository;
import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.model.repository.SVGamificationRepository;
import it.bravetro.app.service.remote.RemoteConfig;
import it.bravetro.app.view.svgamification.tracking.SVGamificationTrackingHelper;

import javax.inject.Provider;

public final class GamificationSilverPartnersViewModel_Factory implements Factory<GamificationSilverPartnersViewModel> {
  /**
   * Held as providers so that each get() fetches fresh values from the bindings.
   */
  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  private final Provider<RemoteImagesRepository> remoteImagesRepositoryProvider;

  private final Provider<SVGamificationRepository> svGamificationRepositoryProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<SVGamificationTrackingHelper> svGamificationTrackingHelperProvider;

  /**
   * Stores the providers as given; nothing is resolved here, so no repository is created until
   * get() runs.
   */
  public GamificationSilverPartnersViewModel_Factory(
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteImagesRepository> remoteImagesRepositoryProvider,
      Provider<SVGamificationRepository> svGamificationRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<SVGamificationTrackingHelper> svGamificationTrackingHelperProvider) {
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
    this.remoteImagesRepositoryProvider = remoteImagesRepositoryProvider;
    this.svGamificationRepositoryProvider = svGamificationRepositoryProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.svGamificationTrackingHelperProvider = svGamificationTrackingHelperProvider;
  }

  /**
   * Providers are queried left to right, the remote text repository first and the tracking helper
   * last; an exception from any of them aborts the call before the view model is built.
   */
  @Override
  public GamificationSilverPartnersViewModel get() {
    return newInstance(remoteTextRepositoryProvider.get(), remoteImagesRepositoryProvider.get(), svGamificationRepositoryProvider.get(), remoteConfigProvider.get(), svGamificationTrackingHelperProvider.get());
  }

  /**
   * Returns a new factory each time, with the same effect as the constructor.
   */
  public static GamificationSilverPartnersViewModel_Factory create(
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteImagesRepository> remoteImagesRepositoryProvider,
      Provider<SVGamificationRepository> svGamificationRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<SVGamificationTrackingHelper> svGamificationTrackingHelperProvider) {
    return new GamificationSilverPartnersViewModel_Factory(remoteTextRepositoryProvider, remoteImagesRepositoryProvider, svGamificationRepositoryProvider, remoteConfigProvider, svGamificationTrackingHelperProvider);
  }

  /**
   * Constructs the view model directly from ready values. The five parameter types differ, so a
   * reordering relative to the view model constructor would not compile.
   */
  public static GamificationSilverPartnersViewModel newInstance(
      RemoteTextRepository remoteTextRepository, RemoteImagesRepository remoteImagesRepository,
      SVGamificationRepository svGamificationRepository, RemoteConfig remoteConfig,
      SVGamificationTrackingHelper svGamificationTrackingHelper) {
    return new GamificationSilverPartnersViewModel(remoteTextRepository, remoteImagesRepository, svGamificationRepository, remoteConfig, svGamificationTrackingHelper);
  }
}
