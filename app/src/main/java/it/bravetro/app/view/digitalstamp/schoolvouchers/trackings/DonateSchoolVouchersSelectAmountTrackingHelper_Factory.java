/*
 * Creates DonateSchoolVouchersSelectAmountTrackingHelper objects from a coroutine scope provider
 * and a school vouchers repository provider. create() wraps the two providers, and get() resolves
 * both and passes them to newInstance(), which calls the helper's constructor.
 */
package it.bravetro.app.view.digitalstamp.schoolvouchers.trackings;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.SchoolVouchersRepository;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class DonateSchoolVouchersSelectAmountTrackingHelper_Factory implements Factory<DonateSchoolVouchersSelectAmountTrackingHelper> {
  private final Provider<CoroutineScope> analyticsScopeProvider;

  private final Provider<SchoolVouchersRepository> schoolVouchersRepositoryProvider;

  /**
   * Holds the providers unresolved; nothing is fetched until get().
   */
  public DonateSchoolVouchersSelectAmountTrackingHelper_Factory(
      Provider<CoroutineScope> analyticsScopeProvider,
      Provider<SchoolVouchersRepository> schoolVouchersRepositoryProvider) {
    this.analyticsScopeProvider = analyticsScopeProvider;
    this.schoolVouchersRepositoryProvider = schoolVouchersRepositoryProvider;
  }

  @Override
  public DonateSchoolVouchersSelectAmountTrackingHelper get() {
    // Resolves the scope first and the repository second on every call, and returns a new helper
    // each time; whether the scope and repository are shared across helpers depends on how their
    // providers are bound.
    return newInstance(analyticsScopeProvider.get(), schoolVouchersRepositoryProvider.get());
  }

  public static DonateSchoolVouchersSelectAmountTrackingHelper_Factory create(
      Provider<CoroutineScope> analyticsScopeProvider,
      Provider<SchoolVouchersRepository> schoolVouchersRepositoryProvider) {
    return new DonateSchoolVouchersSelectAmountTrackingHelper_Factory(analyticsScopeProvider, schoolVouchersRepositoryProvider);
  }

  public static DonateSchoolVouchersSelectAmountTrackingHelper newInstance(
      CoroutineScope analyticsScope, SchoolVouchersRepository schoolVouchersRepository) {
    return new DonateSchoolVouchersSelectAmountTrackingHelper(analyticsScope, schoolVouchersRepository);
  }
}
