/*
 * Builds NotificationC3ViewModel instances for Dagger. The factory holds five providers, and get
 * resolves each one and passes the results to newInstance. newInstance calls the view-model
 * constructor in the same order: saved state handle, session repository, remote config, remote
 * text repository, main coroutine dispatcher. The providers are resolved again on every call, so
 * each get yields a new view model.
 */
package it.bravetro.app.view.notifications.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.model.repository.SessionRepository;
import it.bravetro.app.service.remote.RemoteConfig;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class NotificationC3ViewModel_Factory implements Factory<NotificationC3ViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  /**
   * Supplies the dispatcher passed as the view model's main dispatcher; which dispatcher that is
   * depends on its binding.
   */
  private final Provider<CoroutineDispatcher> dispatcherMainProvider;

  public NotificationC3ViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherMainProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
    this.dispatcherMainProvider = dispatcherMainProvider;
  }

  @Override
  public NotificationC3ViewModel get() {
    // Providers are resolved left to right, and a provider that throws stops construction before
    // the view model exists.
    return newInstance(savedStateHandleProvider.get(), sessionRepositoryProvider.get(), remoteConfigProvider.get(), remoteTextRepositoryProvider.get(), dispatcherMainProvider.get());
  }

  /**
   * Static counterpart of the constructor, with the same parameter order.
   */
  public static NotificationC3ViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherMainProvider) {
    return new NotificationC3ViewModel_Factory(savedStateHandleProvider, sessionRepositoryProvider, remoteConfigProvider, remoteTextRepositoryProvider, dispatcherMainProvider);
  }

  /**
   * Constructs the view model directly from ready dependencies, bypassing the providers.
   */
  public static NotificationC3ViewModel newInstance(SavedStateHandle savedStateHandle,
      SessionRepository sessionRepository, RemoteConfig remoteConfig,
      RemoteTextRepository remoteTextRepository, CoroutineDispatcher dispatcherMain) {
    return new NotificationC3ViewModel(savedStateHandle, sessionRepository, remoteConfig, remoteTextRepository, dispatcherMain);
  }
}
