/*
 * Builds GamificationWebViewViewModel instances from six injected providers, one of which supplies
 * a CoroutineDispatcher rather than a repository. get() pulls one value from each provider and
 * passes them to newInstance(), which calls the view model constructor, so every call produces a
 * new view model. Unlike the other factories, it injects no tracking helper.
 */
package it.bravetro.app.view.svgamification.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.model.repository.SVGamificationRepository;
import it.bravetro.app.model.repository.SessionRepository;
import it.bravetro.app.service.remote.RemoteConfig;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GamificationWebViewViewModel_Factory implements Factory<GamificationWebViewViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  /**
   * The dispatcher is passed through unchanged; which dispatcher the view model receives is
   * decided by the binding behind this provider, not by this class.
   */
  private final Provider<CoroutineDispatcher> dispatcherMainProvider;

  private final Provider<SVGamificationRepository> svGamificationRepositoryProvider;

  /**
   * Stores the providers unchecked; a null provider fails only when get() dereferences it.
   */
  public GamificationWebViewViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherMainProvider,
      Provider<SVGamificationRepository> svGamificationRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
    this.dispatcherMainProvider = dispatcherMainProvider;
    this.svGamificationRepositoryProvider = svGamificationRepositoryProvider;
  }

  /**
   * Arguments are evaluated left to right, so the saved state handle is fetched first and the
   * gamification repository last; a provider that throws stops the build.
   */
  @Override
  public GamificationWebViewViewModel get() {
    return newInstance(savedStateHandleProvider.get(), sessionRepositoryProvider.get(), remoteConfigProvider.get(), remoteTextRepositoryProvider.get(), dispatcherMainProvider.get(), svGamificationRepositoryProvider.get());
  }

  /**
   * Allocates a fresh factory on each call, matching the constructor.
   */
  public static GamificationWebViewViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherMainProvider,
      Provider<SVGamificationRepository> svGamificationRepositoryProvider) {
    return new GamificationWebViewViewModel_Factory(savedStateHandleProvider, sessionRepositoryProvider, remoteConfigProvider, remoteTextRepositoryProvider, dispatcherMainProvider, svGamificationRepositoryProvider);
  }

  /**
   * Constructs the view model from ready values; the six parameter types differ, so a reordering
   * against the view model constructor fails to compile.
   */
  public static GamificationWebViewViewModel newInstance(SavedStateHandle savedStateHandle,
      SessionRepository sessionRepository, RemoteConfig remoteConfig,
      RemoteTextRepository remoteTextRepository, CoroutineDispatcher dispatcherMain,
      SVGamificationRepository svGamificationRepository) {
    return new GamificationWebViewViewModel(savedStateHandle, sessionRepository, remoteConfig, remoteTextRepository, dispatcherMain, svGamificationRepository);
  }
}
