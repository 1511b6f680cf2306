/*
 * Supplies DonateSchoolVouchersSelectSchoolTrackingHelper to Dagger, taking the analytics
 * coroutine scope and the school vouchers repository from two providers. The injector calls
 * create() to keep the providers and get() whenever a helper is needed; get() delegates
 * construction to newInstance().
 */
package it.bravetro.app.view.digitalstamp.schoolvouchers.trackings;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.SchoolVouchersRepository;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class DonateSchoolVouchersSelectSchoolTrackingHelper_Factory implements Factory<DonateSchoolVouchersSelectSchoolTrackingHelper> {
  private final Provider<CoroutineScope> analyticsScopeProvider;

  private final Provider<SchoolVouchersRepository> schoolVouchersRepositoryProvider;

  public DonateSchoolVouchersSelectSchoolTrackingHelper_Factory(
      Provider<CoroutineScope> analyticsScopeProvider,
      Provider<SchoolVouchersRepository> schoolVouchersRepositoryProvider) {
    this.analyticsScopeProvider = analyticsScopeProvider;
    this.schoolVouchersRepositoryProvider = schoolVouchersRepositoryProvider;
  }

  @Override
  public DonateSchoolVouchersSelectSchoolTrackingHelper get() {
    // Every call yields a distinct helper because newInstance() uses new; the scope and repository
    // it receives are whatever their providers return at that moment.
    return newInstance(analyticsScopeProvider.get(), schoolVouchersRepositoryProvider.get());
  }

  public static DonateSchoolVouchersSelectSchoolTrackingHelper_Factory create(
      Provider<CoroutineScope> analyticsScopeProvider,
      Provider<SchoolVouchersRepository> schoolVouchersRepositoryProvider) {
    return new DonateSchoolVouchersSelectSchoolTrackingHelper_Factory(analyticsScopeProvider, schoolVouchersRepositoryProvider);
  }

  /**
   * Callable without providers, for example by code that already holds both dependencies.
   */
  public static DonateSchoolVouchersSelectSchoolTrackingHelper newInstance(
      CoroutineScope analyticsScope, SchoolVouchersRepository schoolVouchersRepository) {
    return new DonateSchoolVouchersSelectSchoolTrackingHelper(analyticsScope, schoolVouchersRepository);
  }
}
