/*
 * Builds DigitalPreferencesTrackingHelper objects for Dagger from a coroutine scope provider and a
 * user repository provider. The providers are stored at construction and resolved on every get,
 * scope first and repository second, matching the helper's constructor.
 */
package it.bravetro.app.view.digitalpreferences.tracking;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.UserRepository;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class DigitalPreferencesTrackingHelper_Factory implements Factory<DigitalPreferencesTrackingHelper> {
  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public DigitalPreferencesTrackingHelper_Factory(
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public DigitalPreferencesTrackingHelper get() {
    // Nothing is cached here; each get yields a new helper, so any sharing must come from the
    // providers or an outer scope.
    return newInstance(coroutineScopeProvider.get(), userRepositoryProvider.get());
  }

  public static DigitalPreferencesTrackingHelper_Factory create(
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new DigitalPreferencesTrackingHelper_Factory(coroutineScopeProvider, userRepositoryProvider);
  }

  /**
   * Builds the helper directly from ready values, bypassing the providers.
   */
  public static DigitalPreferencesTrackingHelper newInstance(CoroutineScope coroutineScope,
      UserRepository userRepository) {
    return new DigitalPreferencesTrackingHelper(coroutineScope, userRepository);
  }
}
