/*
 * Creates SVGamificationTrackingHelper objects for Dagger by holding providers for the user
 * repository and the gamification repository. The constructor and create only store the two
 * providers. get resolves both on each call and forwards them to newInstance, which invokes the
 * helper's constructor with the user repository first.
 */
package it.bravetro.app.view.svgamification.tracking;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.SVGamificationRepository;
import it.bravetro.app.model.repository.UserRepository;

import javax.inject.Provider;

public final class SVGamificationTrackingHelper_Factory implements Factory<SVGamificationTrackingHelper> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<SVGamificationRepository> svGamificationRepositoryProvider;

  public SVGamificationTrackingHelper_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<SVGamificationRepository> svGamificationRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.svGamificationRepositoryProvider = svGamificationRepositoryProvider;
  }

  @Override
  public SVGamificationTrackingHelper get() {
    // Every call constructs a new helper. This factory caches nothing, so any sharing comes from
    // the providers' scoping.
    return newInstance(userRepositoryProvider.get(), svGamificationRepositoryProvider.get());
  }

  public static SVGamificationTrackingHelper_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<SVGamificationRepository> svGamificationRepositoryProvider) {
    return new SVGamificationTrackingHelper_Factory(userRepositoryProvider, svGamificationRepositoryProvider);
  }

  /**
   * Can be called directly with already-resolved dependencies, skipping the providers.
   */
  public static SVGamificationTrackingHelper newInstance(UserRepository userRepository,
      SVGamificationRepository svGamificationRepository) {
    return new SVGamificationTrackingHelper(userRepository, svGamificationRepository);
  }
}
