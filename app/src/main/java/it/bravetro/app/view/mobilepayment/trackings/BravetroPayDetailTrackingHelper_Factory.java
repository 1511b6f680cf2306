/*
 * Supplies BravetroPayDetailTrackingHelper instances for injection. create wraps two providers,
 * and get resolves them and passes the results to newInstance, which calls the helper's
 * constructor.
 */
package it.bravetro.app.view.mobilepayment.trackings;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.UserRepository;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Builds a BravetroPayDetailTrackingHelper. No helper is cached here, so each get() draws fresh
 * values from both providers.
 */
public final class BravetroPayDetailTrackingHelper_Factory implements Factory<BravetroPayDetailTrackingHelper> {
  /**
   * Source of the CoroutineScope passed as the helper's first constructor argument.
   */
  private final Provider<CoroutineScope> analyticsScopeProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public BravetroPayDetailTrackingHelper_Factory(Provider<CoroutineScope> analyticsScopeProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.analyticsScopeProvider = analyticsScopeProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public BravetroPayDetailTrackingHelper get() {
    // Resolves the analytics scope first and the user repository second, in the constructor's
    // argument order.
    return newInstance(analyticsScopeProvider.get(), userRepositoryProvider.get());
  }

  public static BravetroPayDetailTrackingHelper_Factory create(
      Provider<CoroutineScope> analyticsScopeProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new BravetroPayDetailTrackingHelper_Factory(analyticsScopeProvider, userRepositoryProvider);
  }

  /**
   * Static, so callers holding ready values can build a helper without any providers.
   */
  public static BravetroPayDetailTrackingHelper newInstance(CoroutineScope analyticsScope,
      UserRepository userRepository) {
    return new BravetroPayDetailTrackingHelper(analyticsScope, userRepository);
  }
}
