/*
 * Builds PromoticaViewModel instances for Dagger by holding one Provider per constructor
 * dependency and resolving them only when get() is called. The static create method wraps six
 * providers in a new factory. Each get() pulls a value from every provider in a fixed order and
 * hands them to newInstance. newInstance calls the view model constructor directly, so callers
 * that already hold the six dependencies can skip the providers.
 */
package it.bravetro.app.view.promotica.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.PromoticaRepository;
import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.model.repository.SessionRepository;
import it.bravetro.app.model.repository.UserRepository;
import it.bravetro.app.service.remote.RemoteConfig;

import javax.inject.Provider;

public final class PromoticaViewModel_Factory implements Factory<PromoticaViewModel> {
  /**
   * Provider fields are final and assigned once in the constructor; they are read only inside
   * get(), so nothing is resolved while the factory itself is being built.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  private final Provider<PromoticaRepository> promoticaRepositoryProvider;

  public PromoticaViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<PromoticaRepository> promoticaRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
    this.promoticaRepositoryProvider = promoticaRepositoryProvider;
  }

  @Override
  public PromoticaViewModel get() {
    // Every call asks all six providers again, so whether two view models share a repository
    // depends on how each provider scopes its values; the argument order must match the
    // PromoticaViewModel constructor exactly.
    return newInstance(userRepositoryProvider.get(), sessionRepositoryProvider.get(), savedStateHandleProvider.get(), remoteConfigProvider.get(), remoteTextRepositoryProvider.get(), promoticaRepositoryProvider.get());
  }

  public static PromoticaViewModel_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<PromoticaRepository> promoticaRepositoryProvider) {
    return new PromoticaViewModel_Factory(userRepositoryProvider, sessionRepositoryProvider, savedStateHandleProvider, remoteConfigProvider, remoteTextRepositoryProvider, promoticaRepositoryProvider);
  }

  /**
   * Takes dependencies that are already resolved, for callers that hold instances rather than
   * providers.
   */
  public static PromoticaViewModel newInstance(UserRepository userRepository,
      SessionRepository sessionRepository, SavedStateHandle savedStateHandle,
      RemoteConfig remoteConfig, RemoteTextRepository remoteTextRepository,
      PromoticaRepository promoticaRepository) {
    return new PromoticaViewModel(userRepository, sessionRepository, savedStateHandle, remoteConfig, remoteTextRepository, promoticaRepository);
  }
}
