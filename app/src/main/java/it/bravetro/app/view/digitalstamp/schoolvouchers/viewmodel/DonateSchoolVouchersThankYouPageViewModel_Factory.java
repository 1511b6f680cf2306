/*
 * Builds DonateSchoolVouchersThankYouPageViewModel for Dagger. The constructor stores four
 * providers, and get pulls one value from each and passes them to newInstance, which calls the
 * view-model constructor. create is the static entry point that wraps the providers. newInstance
 * lets a caller build the view model from values it already has, without any providers.
 */
package it.bravetro.app.view.digitalstamp.schoolvouchers.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.RemoteImagesRepository;
import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.service.remote.RemoteConfig;

import javax.inject.Provider;

public final class DonateSchoolVouchersThankYouPageViewModel_Factory implements Factory<DonateSchoolVouchersThankYouPageViewModel> {
  /**
   * Each provider is read once per get call, so every new view model receives whatever instance
   * that provider returns at that moment.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  private final Provider<RemoteImagesRepository> remoteImagesRepositoryProvider;

  public DonateSchoolVouchersThankYouPageViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteImagesRepository> remoteImagesRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
    this.remoteImagesRepositoryProvider = remoteImagesRepositoryProvider;
  }

  @Override
  public DonateSchoolVouchersThankYouPageViewModel get() {
    // Java evaluates these arguments left to right, so the dependencies are resolved in this
    // order. The four types all differ, so passing them in the wrong order would not compile.
    return newInstance(savedStateHandleProvider.get(), remoteConfigProvider.get(), remoteTextRepositoryProvider.get(), remoteImagesRepositoryProvider.get());
  }

  public static DonateSchoolVouchersThankYouPageViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteImagesRepository> remoteImagesRepositoryProvider) {
    return new DonateSchoolVouchersThankYouPageViewModel_Factory(savedStateHandleProvider, remoteConfigProvider, remoteTextRepositoryProvider, remoteImagesRepositoryProvider);
  }

  /**
   * A plain constructor call with no caching: each call creates a new view model.
   */
  public static DonateSchoolVouchersThankYouPageViewModel newInstance(
      SavedStateHandle savedStateHandle, RemoteConfig remoteConfig,
      RemoteTextRepository remoteTextRepository, RemoteImagesRepository remoteImagesRepository) {
    return new DonateSchoolVouchersThankYouPageViewModel(savedStateHandle, remoteConfig, remoteTextRepository, remoteImagesRepository);
  }
}
