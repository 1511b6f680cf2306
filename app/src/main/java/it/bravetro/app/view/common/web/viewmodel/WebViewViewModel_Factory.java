/*
 * Builds WebViewViewModel for Dagger from five providers: a SavedStateHandle, the session and
 * remote-text repositories, the remote config and a main CoroutineDispatcher. The constructor only
 * stores the providers. Each get() call asks every provider for a value and passes the values, in
 * constructor order, to newInstance, which calls the view model constructor.
 */
package it.bravetro.app.view.common.web.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.model.repository.SessionRepository;
import it.bravetro.app.service.remote.RemoteConfig;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class WebViewViewModel_Factory implements Factory<WebViewViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherMainProvider;

  public WebViewViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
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
  public WebViewViewModel get() {
    // Resolving the SavedStateHandle here, on each call, gives every new view model the handle the
    // provider supplies at that moment rather than one captured when the factory was built.
    return newInstance(savedStateHandleProvider.get(), sessionRepositoryProvider.get(), remoteConfigProvider.get(), remoteTextRepositoryProvider.get(), dispatcherMainProvider.get());
  }

  /**
   * Static counterpart of the constructor, with the same parameter order.
   */
  public static WebViewViewModel_Factory create(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherMainProvider) {
    return new WebViewViewModel_Factory(savedStateHandleProvider, sessionRepositoryProvider, remoteConfigProvider, remoteTextRepositoryProvider, dispatcherMainProvider);
  }

  /**
   * The argument order mirrors the view model constructor; because the five parameter types all
   * differ, passing two of them in swapped order does not compile.
   */
  public static WebViewViewModel newInstance(SavedStateHandle savedStateHandle,
      SessionRepository sessionRepository, RemoteConfig remoteConfig,
      RemoteTextRepository remoteTextRepository, CoroutineDispatcher dispatcherMain) {
    return new WebViewViewModel(savedStateHandle, sessionRepository, remoteConfig, remoteTextRepository, dispatcherMain);
  }
}
