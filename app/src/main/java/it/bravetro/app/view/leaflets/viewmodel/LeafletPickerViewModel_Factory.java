/*
 * Builds LeafletPickerViewModel instances from six stored providers. The constructor and create
 * only keep the providers. get resolves each provider and passes the values to newInstance, which
 * calls the ViewModel constructor, so every get yields a new ViewModel.
 */
package it.bravetro.app.view.leaflets.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.model.repository.SessionRepository;
import it.bravetro.app.service.remote.RemoteConfig;
import it.bravetro.app.view.inapprating.helper.InAppRatingTriggerPageHelper;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class LeafletPickerViewModel_Factory implements Factory<LeafletPickerViewModel> {
  /**
   * Fields are final and assigned once. A null provider is not rejected here and fails with a
   * NullPointerException on the first get.
   */
  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  /**
   * Source of the CoroutineDispatcher passed to the ViewModel as its dispatcherMain argument.
   */
  private final Provider<CoroutineDispatcher> dispatcherMainProvider;

  private final Provider<InAppRatingTriggerPageHelper> inAppRatingTriggerPageHelperProvider;

  public LeafletPickerViewModel_Factory(Provider<SessionRepository> sessionRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherMainProvider,
      Provider<InAppRatingTriggerPageHelper> inAppRatingTriggerPageHelperProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
    this.dispatcherMainProvider = dispatcherMainProvider;
    this.inAppRatingTriggerPageHelperProvider = inAppRatingTriggerPageHelperProvider;
  }

  @Override
  public LeafletPickerViewModel get() {
    // Providers are asked in parameter order on every call, the session repository first and the
    // in-app rating helper last.
    return newInstance(sessionRepositoryProvider.get(), remoteConfigProvider.get(), savedStateHandleProvider.get(), remoteTextRepositoryProvider.get(), dispatcherMainProvider.get(), inAppRatingTriggerPageHelperProvider.get());
  }

  /**
   * Static equivalent of the constructor. Its six arguments must stay in the same order as the
   * fields and newInstance.
   */
  public static LeafletPickerViewModel_Factory create(
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherMainProvider,
      Provider<InAppRatingTriggerPageHelper> inAppRatingTriggerPageHelperProvider) {
    return new LeafletPickerViewModel_Factory(sessionRepositoryProvider, remoteConfigProvider, savedStateHandleProvider, remoteTextRepositoryProvider, dispatcherMainProvider, inAppRatingTriggerPageHelperProvider);
  }

  /**
   * Callable directly with ready values, bypassing providers. The values pass unchanged to the
   * ViewModel constructor.
   */
  public static LeafletPickerViewModel newInstance(SessionRepository sessionRepository,
      RemoteConfig remoteConfig, SavedStateHandle savedStateHandle,
      RemoteTextRepository remoteTextRepository, CoroutineDispatcher dispatcherMain,
      InAppRatingTriggerPageHelper inAppRatingTriggerPageHelper) {
    return new LeafletPickerViewModel(sessionRepository, remoteConfig, savedStateHandle, remoteTextRepository, dispatcherMain, inAppRatingTriggerPageHelper);
  }
}
