/*
 * Constructs YourSchoolVouchersTrackingHelper for Dagger from an analytics coroutine scope and a
 * school vouchers repository, both held as providers. create() records them, get() resolves them
 * in order, and newInstance() invokes the constructor with the resolved values.
 */
package it.bravetro.app.view.digitalstamp.schoolvouchers.trackings;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.SchoolVouchersRepository;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class YourSchoolVouchersTrackingHelper_Factory implements Factory<YourSchoolVouchersTrackingHelper> {
  private final Provider<CoroutineScope> analyticsScopeProvider;

  private final Provider<SchoolVouchersRepository> schoolVouchersRepositoryProvider;

  /**
   * Assigns the providers only; resolving them here would fix the dependencies at the moment the
   * factory is created.
   */
  public YourSchoolVouchersTrackingHelper_Factory(
      Provider<CoroutineScope> analyticsScopeProvider,
      Provider<SchoolVouchersRepository> schoolVouchersRepositoryProvider) {
    this.analyticsScopeProvider = analyticsScopeProvider;
    this.schoolVouchersRepositoryProvider = schoolVouchersRepositoryProvider;
  }

  @Override
  public YourSchoolVouchersTrackingHelper get() {
    // A new helper comes back on each call; the two provider calls happen in argument order, scope
    // before repository.
    return newInstance(analyticsScopeProvider.get(), schoolVouchersRepositoryProvider.get());
  }

  public static YourSchoolVouchersTrackingHelper_Factory create(
      Provider<CoroutineScope> analyticsScopeProvider,
      Provider<SchoolVouchersRepository> schoolVouchersRepositoryProvider) {
    return new YourSchoolVouchersTrackingHelper_Factory(analyticsScopeProvider, schoolVouchersRepositoryProvider);
  }

  public static YourSchoolVouchersTrackingHelper newInstance(CoroutineScope analyticsScope,
      SchoolVouchersRepository schoolVouchersRepository) {
    return new YourSchoolVouchersTrackingHelper(analyticsScope, schoolVouchersRepository);
  }
}
