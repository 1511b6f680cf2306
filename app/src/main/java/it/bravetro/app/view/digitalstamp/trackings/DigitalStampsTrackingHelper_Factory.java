/*
 * Supplies DigitalStampsTrackingHelper instances for dependency injection from two Providers, a
 * digital stamp repository and a coroutine scope. get() resolves both and hands them to
 * newInstance(), which calls the helper's constructor with the repository first and the scope
 * second.
 */
package it.bravetro.app.view.digitalstamp.trackings;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.DigitalStampRepository;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class DigitalStampsTrackingHelper_Factory implements Factory<DigitalStampsTrackingHelper> {
  private final Provider<DigitalStampRepository> digitalStampRepositoryProvider;

  private final Provider<CoroutineScope> analyticsScopeProvider;

  public DigitalStampsTrackingHelper_Factory(
      Provider<DigitalStampRepository> digitalStampRepositoryProvider,
      Provider<CoroutineScope> analyticsScopeProvider) {
    this.digitalStampRepositoryProvider = digitalStampRepositoryProvider;
    this.analyticsScopeProvider = analyticsScopeProvider;
  }

  @Override
  public DigitalStampsTrackingHelper get() {
    // Resolves both providers on every call, so no helper is cached here; the repository comes
    // before the scope, the reverse of the hub helper's factory.
    return newInstance(digitalStampRepositoryProvider.get(), analyticsScopeProvider.get());
  }

  public static DigitalStampsTrackingHelper_Factory create(
      Provider<DigitalStampRepository> digitalStampRepositoryProvider,
      Provider<CoroutineScope> analyticsScopeProvider) {
    return new DigitalStampsTrackingHelper_Factory(digitalStampRepositoryProvider, analyticsScopeProvider);
  }

  public static DigitalStampsTrackingHelper newInstance(DigitalStampRepository digitalStampRepository,
      CoroutineScope analyticsScope) {
    return new DigitalStampsTrackingHelper(digitalStampRepository, analyticsScope);
  }
}
