/*
 * Builds DigitalStampsHubTrackingHelper instances for dependency injection by holding one Provider
 * per constructor argument and resolving all three each time get() runs. create() wraps the
 * providers in a factory, get() pulls a coroutine scope, a digital stamp repository and a school
 * vouchers repository, and newInstance() passes them to the helper's constructor in that fixed
 * order.
 */
package it.bravetro.app.view.digitalstamp.trackings;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.DigitalStampRepository;
import it.bravetro.app.model.repository.SchoolVouchersRepository;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class DigitalStampsHubTrackingHelper_Factory implements Factory<DigitalStampsHubTrackingHelper> {
  /**
   * Kept as providers rather than values so each get() performs a fresh lookup; whether that
   * yields a shared or a new object depends on how each provider is bound.
   */
  private final Provider<CoroutineScope> analyticsScopeProvider;

  private final Provider<DigitalStampRepository> digitalStampRepositoryProvider;

  private final Provider<SchoolVouchersRepository> schoolVouchersRepositoryProvider;

  public DigitalStampsHubTrackingHelper_Factory(
      Provider<CoroutineScope> analyticsScopeProvider,
      Provider<DigitalStampRepository> digitalStampRepositoryProvider,
      Provider<SchoolVouchersRepository> schoolVouchersRepositoryProvider) {
    this.analyticsScopeProvider = analyticsScopeProvider;
    this.digitalStampRepositoryProvider = digitalStampRepositoryProvider;
    this.schoolVouchersRepositoryProvider = schoolVouchersRepositoryProvider;
  }

  @Override
  public DigitalStampsHubTrackingHelper get() {
    return newInstance(analyticsScopeProvider.get(), digitalStampRepositoryProvider.get(), schoolVouchersRepositoryProvider.get());
  }

  public static DigitalStampsHubTrackingHelper_Factory create(
      Provider<CoroutineScope> analyticsScopeProvider,
      Provider<DigitalStampRepository> digitalStampRepositoryProvider,
      Provider<SchoolVouchersRepository> schoolVouchersRepositoryProvider) {
    return new DigitalStampsHubTrackingHelper_Factory(analyticsScopeProvider, digitalStampRepositoryProvider, schoolVouchersRepositoryProvider);
  }

  /**
   * Static so callers that already hold the three dependencies can build the helper without any
   * providers.
   */
  public static DigitalStampsHubTrackingHelper newInstance(CoroutineScope analyticsScope,
      DigitalStampRepository digitalStampRepository,
      SchoolVouchersRepository schoolVouchersRepository) {
    return new DigitalStampsHubTrackingHelper(analyticsScope, digitalStampRepository, schoolVouchersRepository);
  }
}
