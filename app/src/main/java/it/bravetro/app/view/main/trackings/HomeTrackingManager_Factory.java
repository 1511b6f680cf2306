/*
 * Supplies HomeTrackingManager objects to Dagger from five providers: a CoroutineScope, two
 * repositories and two tracking helpers. The providers are stored at construction and resolved
 * only inside get(). get() passes their results to newInstance, which creates a new manager on
 * every call. The argument order must stay the same in the constructor, create(), newInstance and
 * the HomeTrackingManager constructor.
 */
package it.bravetro.app.view.main.trackings;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.DigitalStampRepository;
import it.bravetro.app.model.repository.SVGamificationRepository;
import it.bravetro.app.view.leaflets.trackings.LeafletTrackingHelper;
import it.bravetro.app.view.svgamification.tracking.SVGamificationTrackingHelper;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class HomeTrackingManager_Factory implements Factory<HomeTrackingManager> {
  /**
   * The CoroutineScope is resolved at get() time like every other dependency. Which scope instance
   * comes back depends on the binding behind this provider.
   */
  private final Provider<CoroutineScope> analyticsScopeProvider;

  private final Provider<SVGamificationRepository> gamificationRepositoryProvider;

  private final Provider<SVGamificationTrackingHelper> svGamificationTrackingHelperProvider;

  private final Provider<DigitalStampRepository> digitalStampRepositoryProvider;

  private final Provider<LeafletTrackingHelper> leafletTrackingHelperProvider;

  /**
   * Only stores the providers without calling them, so constructing the factory touches no
   * repository or helper.
   */
  public HomeTrackingManager_Factory(Provider<CoroutineScope> analyticsScopeProvider,
      Provider<SVGamificationRepository> gamificationRepositoryProvider,
      Provider<SVGamificationTrackingHelper> svGamificationTrackingHelperProvider,
      Provider<DigitalStampRepository> digitalStampRepositoryProvider,
      Provider<LeafletTrackingHelper> leafletTrackingHelperProvider) {
    this.analyticsScopeProvider = analyticsScopeProvider;
    this.gamificationRepositoryProvider = gamificationRepositoryProvider;
    this.svGamificationTrackingHelperProvider = svGamificationTrackingHelperProvider;
    this.digitalStampRepositoryProvider = digitalStampRepositoryProvider;
    this.leafletTrackingHelperProvider = leafletTrackingHelperProvider;
  }

  @Override
  public HomeTrackingManager get() {
    // Providers are called in the order listed. An exception from any of them stops construction
    // before the later providers run.
    return newInstance(analyticsScopeProvider.get(), gamificationRepositoryProvider.get(), svGamificationTrackingHelperProvider.get(), digitalStampRepositoryProvider.get(), leafletTrackingHelperProvider.get());
  }

  /**
   * Static shortcut for the constructor, producing a separate factory on each call.
   */
  public static HomeTrackingManager_Factory create(
      Provider<CoroutineScope> analyticsScopeProvider,
      Provider<SVGamificationRepository> gamificationRepositoryProvider,
      Provider<SVGamificationTrackingHelper> svGamificationTrackingHelperProvider,
      Provider<DigitalStampRepository> digitalStampRepositoryProvider,
      Provider<LeafletTrackingHelper> leafletTrackingHelperProvider) {
    return new HomeTrackingManager_Factory(analyticsScopeProvider, gamificationRepositoryProvider, svGamificationTrackingHelperProvider, digitalStampRepositoryProvider, leafletTrackingHelperProvider);
  }

  /**
   * Builds the manager directly from dependencies the caller already holds. get() routes through
   * here, so both paths construct it the same way.
   */
  public static HomeTrackingManager newInstance(CoroutineScope analyticsScope,
      SVGamificationRepository gamificationRepository,
      SVGamificationTrackingHelper svGamificationTrackingHelper,
      DigitalStampRepository digitalStampRepository,
      LeafletTrackingHelper leafletTrackingHelper) {
    return new HomeTrackingManager(analyticsScope, gamificationRepository, svGamificationTrackingHelper, digitalStampRepository, leafletTrackingHelper);
  }
}
