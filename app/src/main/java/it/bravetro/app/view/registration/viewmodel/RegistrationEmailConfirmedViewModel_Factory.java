/*
 * Builds RegistrationEmailConfirmedViewModel for Dagger from nine providers, the first of which
 * supplies a SavedStateHandle. The constructor and create() only store the providers. Each get()
 * resolves all nine in constructor order and passes them to newInstance, which calls the view
 * model constructor, so every call returns a new view model. Compared with the bimodal-agreements
 * factory, it adds the saved-state handle and the access and session repositories, drops the
 * privacy repository, and swaps the places of remote config and remote text.
 */
package it.bravetro.app.view.registration.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.AccessRepository;
import it.bravetro.app.model.repository.RemoteImagesRepository;
import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.model.repository.SessionRepository;
import it.bravetro.app.model.repository.UserRepository;
import it.bravetro.app.service.remote.RemoteConfig;
import it.bravetro.app.view.refreshCampaign.RefreshRedirectHelper;
import it.bravetro.app.view.refreshCampaign.repository.RefreshCampaignRepository;

import javax.inject.Provider;

public final class RegistrationEmailConfirmedViewModel_Factory implements Factory<RegistrationEmailConfirmedViewModel> {
  /**
   * The SavedStateHandle arrives through a provider like the other dependencies, so each get()
   * asks for one anew instead of reusing a handle captured here.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  private final Provider<RemoteImagesRepository> remoteImagesRepositoryProvider;

  private final Provider<RefreshCampaignRepository> refreshCampaignRepositoryProvider;

  private final Provider<RefreshRedirectHelper> refreshRedirectHelperProvider;

  private final Provider<AccessRepository> accessRepositoryProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  public RegistrationEmailConfirmedViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteImagesRepository> remoteImagesRepositoryProvider,
      Provider<RefreshCampaignRepository> refreshCampaignRepositoryProvider,
      Provider<RefreshRedirectHelper> refreshRedirectHelperProvider,
      Provider<AccessRepository> accessRepositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    // Stored without null checks, so a missing provider surfaces as a NullPointerException once
    // get() calls it.
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
    this.remoteImagesRepositoryProvider = remoteImagesRepositoryProvider;
    this.refreshCampaignRepositoryProvider = refreshCampaignRepositoryProvider;
    this.refreshRedirectHelperProvider = refreshRedirectHelperProvider;
    this.accessRepositoryProvider = accessRepositoryProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public RegistrationEmailConfirmedViewModel get() {
    // The order must match newInstance: saved state, user, remote config, remote text, remote
    // images, campaign, redirect helper, access, session. Providers run left to right, so an
    // exception from one leaves the later ones unresolved and no view model built.
    return newInstance(savedStateHandleProvider.get(), userRepositoryProvider.get(), remoteConfigProvider.get(), remoteTextRepositoryProvider.get(), remoteImagesRepositoryProvider.get(), refreshCampaignRepositoryProvider.get(), refreshRedirectHelperProvider.get(), accessRepositoryProvider.get(), sessionRepositoryProvider.get());
  }

  /**
   * Returns a new factory for each call, so no factory instance is shared.
   */
  public static RegistrationEmailConfirmedViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteImagesRepository> remoteImagesRepositoryProvider,
      Provider<RefreshCampaignRepository> refreshCampaignRepositoryProvider,
      Provider<RefreshRedirectHelper> refreshRedirectHelperProvider,
      Provider<AccessRepository> accessRepositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new RegistrationEmailConfirmedViewModel_Factory(savedStateHandleProvider, userRepositoryProvider, remoteConfigProvider, remoteTextRepositoryProvider, remoteImagesRepositoryProvider, refreshCampaignRepositoryProvider, refreshRedirectHelperProvider, accessRepositoryProvider, sessionRepositoryProvider);
  }

  /**
   * Direct constructor call in the same order, usable when all nine dependencies are already at
   * hand without providers.
   */
  public static RegistrationEmailConfirmedViewModel newInstance(SavedStateHandle savedStateHandle,
      UserRepository userRepository, RemoteConfig remoteConfig,
      RemoteTextRepository remoteTextRepository, RemoteImagesRepository remoteImagesRepository,
      RefreshCampaignRepository refreshCampaignRepository,
      RefreshRedirectHelper refreshRedirectHelper, AccessRepository accessRepository,
      SessionRepository sessionRepository) {
    return new RegistrationEmailConfirmedViewModel(savedStateHandle, userRepository, remoteConfig, remoteTextRepository, remoteImagesRepository, refreshCampaignRepository, refreshRedirectHelper, accessRepository, sessionRepository);
  }
}
