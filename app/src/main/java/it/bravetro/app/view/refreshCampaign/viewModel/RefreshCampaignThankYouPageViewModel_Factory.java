/*
 * Builds RefreshCampaignThankYouPageViewModel from the same five dependencies as the bottom-sheet
 * view model, plus a SavedStateHandle passed last. A Provider is stored for each dependency. get()
 * reads all six, left to right, and passes the values to newInstance, which calls the view model
 * constructor. No instance is kept between calls, so each get() returns a new view model.
 */
package it.bravetro.app.view.refreshCampaign.viewModel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.RemoteImagesRepository;
import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.service.remote.RemoteConfig;
import it.bravetro.app.view.refreshCampaign.RefreshRedirectHelper;
import it.bravetro.app.view.refreshCampaign.repository.RefreshCampaignRepository;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class RefreshCampaignThankYouPageViewModel_Factory implements Factory<RefreshCampaignThankYouPageViewModel> {
  // Each field is final and set once by the constructor.
  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<RemoteImagesRepository> remoteImagesRepositoryProvider;

  private final Provider<RefreshCampaignRepository> refreshCampaignRepositoryProvider;

  private final Provider<RefreshRedirectHelper> refreshRedirectHelperProvider;

  // Comes after the five dependencies shared with the bottom-sheet factory, so it is the sixth
  // argument in the constructor, create(), get() and newInstance alike.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public RefreshCampaignThankYouPageViewModel_Factory(
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteImagesRepository> remoteImagesRepositoryProvider,
      Provider<RefreshCampaignRepository> refreshCampaignRepositoryProvider,
      Provider<RefreshRedirectHelper> refreshRedirectHelperProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.remoteImagesRepositoryProvider = remoteImagesRepositoryProvider;
    this.refreshCampaignRepositoryProvider = refreshCampaignRepositoryProvider;
    this.refreshRedirectHelperProvider = refreshRedirectHelperProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public RefreshCampaignThankYouPageViewModel get() {
    // The SavedStateHandle Provider is read last, so if any earlier Provider throws, it is never
    // queried and no view model is built.
    return newInstance(remoteTextRepositoryProvider.get(), remoteConfigProvider.get(), remoteImagesRepositoryProvider.get(), refreshCampaignRepositoryProvider.get(), refreshRedirectHelperProvider.get(), savedStateHandleProvider.get());
  }

  // Equivalent to the constructor, and its parameter order must match the constructor exactly,
  // with SavedStateHandle last.
  public static RefreshCampaignThankYouPageViewModel_Factory create(
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteImagesRepository> remoteImagesRepositoryProvider,
      Provider<RefreshCampaignRepository> refreshCampaignRepositoryProvider,
      Provider<RefreshRedirectHelper> refreshRedirectHelperProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new RefreshCampaignThankYouPageViewModel_Factory(remoteTextRepositoryProvider, remoteConfigProvider, remoteImagesRepositoryProvider, refreshCampaignRepositoryProvider, refreshRedirectHelperProvider, savedStateHandleProvider);
  }

  // Constructs the view model directly from ready values; the arguments map one to one onto the
  // RefreshCampaignThankYouPageViewModel constructor, in the same order that get() supplies them.
  public static RefreshCampaignThankYouPageViewModel newInstance(
      RemoteTextRepository remoteTextRepository, RemoteConfig remoteConfig,
      RemoteImagesRepository remoteImagesRepository,
      RefreshCampaignRepository refreshCampaignRepository,
      RefreshRedirectHelper refreshRedirectHelper, SavedStateHandle savedStateHandle) {
    return new RefreshCampaignThankYouPageViewModel(remoteTextRepository, remoteConfig, remoteImagesRepository, refreshCampaignRepository, refreshRedirectHelper, savedStateHandle);
  }
}
