/*
 * Produces DonateSchoolVouchersSelectAmountViewModel instances for Dagger from six providers:
 * remote config, remote text, remote images, the school vouchers repository, the select-amount
 * tracking helper and the collections repository. create() only keeps the providers; get()
 * resolves each once, left to right, and forwards the values to newInstance(), which calls the
 * view model constructor. The tracking helper provider can be backed by
 * DonateSchoolVouchersSelectAmountTrackingHelper_Factory, in which case get() here also resolves
 * that helper's scope and repository.
 */
package it.bravetro.app.view.digitalstamp.schoolvouchers.viewmodel;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.CollectionsRepository;
import it.bravetro.app.model.repository.RemoteImagesRepository;
import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.model.repository.SchoolVouchersRepository;
import it.bravetro.app.service.remote.RemoteConfig;
import it.bravetro.app.view.digitalstamp.schoolvouchers.trackings.DonateSchoolVouchersSelectAmountTrackingHelper;

import javax.inject.Provider;

public final class DonateSchoolVouchersSelectAmountViewModel_Factory implements Factory<DonateSchoolVouchersSelectAmountViewModel> {
  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  private final Provider<RemoteImagesRepository> remoteImagesRepositoryProvider;

  private final Provider<SchoolVouchersRepository> schoolVouchersRepositoryProvider;

  /**
   * Supplies the select-amount tracking helper; each get() on this factory asks it for one helper.
   */
  private final Provider<DonateSchoolVouchersSelectAmountTrackingHelper> trackingHelperProvider;

  private final Provider<CollectionsRepository> collectionsRepositoryProvider;

  /**
   * Stores the six providers as given, in the same order that get() and newInstance() use.
   */
  public DonateSchoolVouchersSelectAmountViewModel_Factory(Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteImagesRepository> remoteImagesRepositoryProvider,
      Provider<SchoolVouchersRepository> schoolVouchersRepositoryProvider,
      Provider<DonateSchoolVouchersSelectAmountTrackingHelper> trackingHelperProvider,
      Provider<CollectionsRepository> collectionsRepositoryProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
    this.remoteImagesRepositoryProvider = remoteImagesRepositoryProvider;
    this.schoolVouchersRepositoryProvider = schoolVouchersRepositoryProvider;
    this.trackingHelperProvider = trackingHelperProvider;
    this.collectionsRepositoryProvider = collectionsRepositoryProvider;
  }

  @Override
  public DonateSchoolVouchersSelectAmountViewModel get() {
    // Resolution follows the argument list, remote config first and collections repository last.
    // If any provider throws, the exception propagates and no view model is built; providers
    // already resolved in this call are not undone.
    return newInstance(remoteConfigProvider.get(), remoteTextRepositoryProvider.get(), remoteImagesRepositoryProvider.get(), schoolVouchersRepositoryProvider.get(), trackingHelperProvider.get(), collectionsRepositoryProvider.get());
  }

  public static DonateSchoolVouchersSelectAmountViewModel_Factory create(
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteImagesRepository> remoteImagesRepositoryProvider,
      Provider<SchoolVouchersRepository> schoolVouchersRepositoryProvider,
      Provider<DonateSchoolVouchersSelectAmountTrackingHelper> trackingHelperProvider,
      Provider<CollectionsRepository> collectionsRepositoryProvider) {
    return new DonateSchoolVouchersSelectAmountViewModel_Factory(remoteConfigProvider, remoteTextRepositoryProvider, remoteImagesRepositoryProvider, schoolVouchersRepositoryProvider, trackingHelperProvider, collectionsRepositoryProvider);
  }

  /**
   * Takes already-resolved dependencies, so the view model can be constructed outside Dagger with
   * hand-made instances.
   */
  public static DonateSchoolVouchersSelectAmountViewModel newInstance(RemoteConfig remoteConfig,
      RemoteTextRepository remoteTextRepository, RemoteImagesRepository remoteImagesRepository,
      SchoolVouchersRepository schoolVouchersRepository,
      DonateSchoolVouchersSelectAmountTrackingHelper trackingHelper,
      CollectionsRepository collectionsRepository) {
    return new DonateSchoolVouchersSelectAmountViewModel(remoteConfig, remoteTextRepository, remoteImagesRepository, schoolVouchersRepository, trackingHelper, collectionsRepository);
  }
}
