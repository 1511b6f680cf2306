/*
 * Builds DonateSchoolVouchersSelectSchoolViewModel for Dagger from seven providers: remote config,
 * remote text, remote images, the school vouchers repository, a DropdownFieldHelper.Factory, a
 * SavedStateHandle and the select-school tracking helper. create() stores the providers, get()
 * resolves each one once in that order, and newInstance() passes the results to the view model
 * constructor. Of the view model factories here, this is the only one whose view model receives a
 * SavedStateHandle or a DropdownFieldHelper.Factory.
 */
package it.bravetro.app.view.digitalstamp.schoolvouchers.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.RemoteImagesRepository;
import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.model.repository.SchoolVouchersRepository;
import it.bravetro.app.service.remote.RemoteConfig;
import it.bravetro.app.view.digitalstamp.schoolvouchers.trackings.DonateSchoolVouchersSelectSchoolTrackingHelper;
import it.bravetro.app.view.utils.field.DropdownFieldHelper;

import javax.inject.Provider;

public final class DonateSchoolVouchersSelectSchoolViewModel_Factory implements Factory<DonateSchoolVouchersSelectSchoolViewModel> {
  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  private final Provider<RemoteImagesRepository> remoteImagesRepositoryProvider;

  private final Provider<SchoolVouchersRepository> schoolVouchersRepositoryProvider;

  /**
   * Provides a DropdownFieldHelper.Factory object, which is passed through unchanged to the view
   * model.
   */
  private final Provider<DropdownFieldHelper.Factory> dropdownFieldHelperFactoryProvider;

  /**
   * Provides the SavedStateHandle handed to the view model; like the other fields it is read only
   * when get() runs, so each view model gets whatever handle the provider returns at that time.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<DonateSchoolVouchersSelectSchoolTrackingHelper> trackingHelperProvider;

  /**
   * Parameter order here matches create(), get() and newInstance(); a change to one must be
   * applied to all four to keep each provider paired with its constructor slot.
   */
  public DonateSchoolVouchersSelectSchoolViewModel_Factory(
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteImagesRepository> remoteImagesRepositoryProvider,
      Provider<SchoolVouchersRepository> schoolVouchersRepositoryProvider,
      Provider<DropdownFieldHelper.Factory> dropdownFieldHelperFactoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DonateSchoolVouchersSelectSchoolTrackingHelper> trackingHelperProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
    this.remoteImagesRepositoryProvider = remoteImagesRepositoryProvider;
    this.schoolVouchersRepositoryProvider = schoolVouchersRepositoryProvider;
    this.dropdownFieldHelperFactoryProvider = dropdownFieldHelperFactoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.trackingHelperProvider = trackingHelperProvider;
  }

  @Override
  public DonateSchoolVouchersSelectSchoolViewModel get() {
    // Calls get() on all seven providers, left to right, for every new view model; a failure in
    // any of them propagates and stops construction.
    return newInstance(remoteConfigProvider.get(), remoteTextRepositoryProvider.get(), remoteImagesRepositoryProvider.get(), schoolVouchersRepositoryProvider.get(), dropdownFieldHelperFactoryProvider.get(), savedStateHandleProvider.get(), trackingHelperProvider.get());
  }

  public static DonateSchoolVouchersSelectSchoolViewModel_Factory create(
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteImagesRepository> remoteImagesRepositoryProvider,
      Provider<SchoolVouchersRepository> schoolVouchersRepositoryProvider,
      Provider<DropdownFieldHelper.Factory> dropdownFieldHelperFactoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DonateSchoolVouchersSelectSchoolTrackingHelper> trackingHelperProvider) {
    return new DonateSchoolVouchersSelectSchoolViewModel_Factory(remoteConfigProvider, remoteTextRepositoryProvider, remoteImagesRepositoryProvider, schoolVouchersRepositoryProvider, dropdownFieldHelperFactoryProvider, savedStateHandleProvider, trackingHelperProvider);
  }

  /**
   * Accepts resolved dependencies, so a view model can be built directly, for example with a
   * prepared SavedStateHandle.
   */
  public static DonateSchoolVouchersSelectSchoolViewModel newInstance(RemoteConfig remoteConfig,
      RemoteTextRepository remoteTextRepository, RemoteImagesRepository remoteImagesRepository,
      SchoolVouchersRepository schoolVouchersRepository,
      DropdownFieldHelper.Factory dropdownFieldHelperFactory, SavedStateHandle savedStateHandle,
      DonateSchoolVouchersSelectSchoolTrackingHelper trackingHelper) {
    return new DonateSchoolVouchersSelectSchoolViewModel(remoteConfig, remoteTextRepository, remoteImagesRepository, schoolVouchersRepository, dropdownFieldHelperFactory, savedStateHandle, trackingHelper);
  }
}
