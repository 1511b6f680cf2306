/*
 * Creates RegistrationLightAgreementsViewModel for Dagger from eight dependencies. These are
 * repositories for user, remote text, privacy, remote images and refresh campaigns, plus the
 * remote config, a refresh redirect helper and a SavedStateHandle. The constructor stores one
 * provider per dependency, and get resolves them all on every call and passes them to newInstance.
 * newInstance is the only place that calls the view model constructor, so changing the view
 * model's parameters means updating the fields, constructor, create, get and newInstance together.
 */
package it.bravetro.app.view.registration.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.PrivacyRepository;
import it.bravetro.app.model.repository.RemoteImagesRepository;
import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.model.repository.UserRepository;
import it.bravetro.app.service.remote.RemoteConfig;
import it.bravetro.app.view.refreshCampaign.RefreshRedirectHelper;
import it.bravetro.app.view.refreshCampaign.repository.RefreshCampaignRepository;

import javax.inject.Provider;

public final class RegistrationLightAgreementsViewModel_Factory implements Factory<RegistrationLightAgreementsViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<PrivacyRepository> privacyRepositoryProvider;

  private final Provider<RemoteImagesRepository> remoteImagesRepositoryProvider;

  private final Provider<RefreshCampaignRepository> refreshCampaignRepositoryProvider;

  private final Provider<RefreshRedirectHelper> refreshRedirectHelperProvider;

  /**
   * Supplies the androidx SavedStateHandle, the holder of one view model's saved state. It is
   * passed last to the constructor.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Only stores the eight providers in parameter order. Nothing is resolved until get is called.
   */
  public RegistrationLightAgreementsViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<PrivacyRepository> privacyRepositoryProvider,
      Provider<RemoteImagesRepository> remoteImagesRepositoryProvider,
      Provider<RefreshCampaignRepository> refreshCampaignRepositoryProvider,
      Provider<RefreshRedirectHelper> refreshRedirectHelperProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.privacyRepositoryProvider = privacyRepositoryProvider;
    this.remoteImagesRepositoryProvider = remoteImagesRepositoryProvider;
    this.refreshCampaignRepositoryProvider = refreshCampaignRepositoryProvider;
    this.refreshRedirectHelperProvider = refreshRedirectHelperProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public RegistrationLightAgreementsViewModel get() {
    // Each call builds a new view model and calls every provider once, in the order newInstance
    // declares its parameters. A provider that throws aborts construction before the view model
    // exists.
    return newInstance(userRepositoryProvider.get(), remoteTextRepositoryProvider.get(), remoteConfigProvider.get(), privacyRepositoryProvider.get(), remoteImagesRepositoryProvider.get(), refreshCampaignRepositoryProvider.get(), refreshRedirectHelperProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Returns a new factory on every call. Unlike the key-module factories there is no shared
   * instance, because each factory holds its own providers.
   */
  public static RegistrationLightAgreementsViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<PrivacyRepository> privacyRepositoryProvider,
      Provider<RemoteImagesRepository> remoteImagesRepositoryProvider,
      Provider<RefreshCampaignRepository> refreshCampaignRepositoryProvider,
      Provider<RefreshRedirectHelper> refreshRedirectHelperProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new RegistrationLightAgreementsViewModel_Factory(userRepositoryProvider, remoteTextRepositoryProvider, remoteConfigProvider, privacyRepositoryProvider, remoteImagesRepositoryProvider, refreshCampaignRepositoryProvider, refreshRedirectHelperProvider, savedStateHandleProvider);
  }

  /**
   * Direct construction path for callers that already hold all eight dependencies, bypassing the
   * providers.
   */
  public static RegistrationLightAgreementsViewModel newInstance(UserRepository userRepository,
      RemoteTextRepository remoteTextRepository, RemoteConfig remoteConfig,
      PrivacyRepository privacyRepository, RemoteImagesRepository remoteImagesRepository,
      RefreshCampaignRepository refreshCampaignRepository,
      RefreshRedirectHelper refreshRedirectHelper, SavedStateHandle savedStateHandle) {
    return new RegistrationLightAgreementsViewModel(userRepository, remoteTextRepository, remoteConfig, privacyRepository, remoteImagesRepository, refreshCampaignRepository, refreshRedirectHelper, savedStateHandle);
  }
}
