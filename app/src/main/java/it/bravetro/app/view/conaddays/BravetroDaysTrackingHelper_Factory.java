/*
 * Builds BravetroDaysTrackingHelper instances for Dagger from a coroutine scope and a
 * BravetroDaysRepository. Each dependency is held as a provider, and each get() call resolves both
 * and passes them to newInstance, which calls the helper's constructor. create() is the static
 * entry point that wraps the two providers, and newInstance can be called directly when the values
 * already exist.
 */
package it.bravetro.app.view.conaddays;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.BravetroDaysRepository;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BravetroDaysTrackingHelper_Factory implements Factory<BravetroDaysTrackingHelper> {
  private final Provider<CoroutineScope> analyticsScopeProvider;

  private final Provider<BravetroDaysRepository> bravetroDaysRepositoryProvider;

  public BravetroDaysTrackingHelper_Factory(Provider<CoroutineScope> analyticsScopeProvider,
      Provider<BravetroDaysRepository> bravetroDaysRepositoryProvider) {
    this.analyticsScopeProvider = analyticsScopeProvider;
    this.bravetroDaysRepositoryProvider = bravetroDaysRepositoryProvider;
  }

  @Override
  public BravetroDaysTrackingHelper get() {
    // The scope provider is asked first, then the repository provider, matching the constructor;
    // whether either value is shared or new is up to the provider, since this factory caches
    // nothing.
    return newInstance(analyticsScopeProvider.get(), bravetroDaysRepositoryProvider.get());
  }

  public static BravetroDaysTrackingHelper_Factory create(
      Provider<CoroutineScope> analyticsScopeProvider,
      Provider<BravetroDaysRepository> bravetroDaysRepositoryProvider) {
    return new BravetroDaysTrackingHelper_Factory(analyticsScopeProvider, bravetroDaysRepositoryProvider);
  }

  public static BravetroDaysTrackingHelper newInstance(CoroutineScope analyticsScope,
      BravetroDaysRepository bravetroDaysRepository) {
    return new BravetroDaysTrackingHelper(analyticsScope, bravetroDaysRepository);
  }
}
