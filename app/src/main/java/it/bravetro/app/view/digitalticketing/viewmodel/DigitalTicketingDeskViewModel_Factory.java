/*
 * Builds DigitalTicketingDeskViewModel instances for Hilt from five dependencies, each held as a
 * javax.inject Provider. The constructor or the static create method stores the providers. Each
 * get call then asks every provider for an object and passes the five results to newInstance,
 * which calls the view model constructor. Because the providers are read again on every call, each
 * view model receives whatever they return at that moment. newInstance can also be called directly
 * with ready-made objects when no providers are involved.
 */
package it.bravetro.app.view.digitalticketing.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.DigitalTicketingDesksRepository;
import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.model.repository.UserRepository;
import it.bravetro.app.service.remote.RemoteConfig;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DigitalTicketingDeskViewModel_Factory implements Factory<DigitalTicketingDeskViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  private final Provider<DigitalTicketingDesksRepository> digitalTicketingDesksRepositoryProvider;

  public DigitalTicketingDeskViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<DigitalTicketingDesksRepository> digitalTicketingDesksRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
    this.digitalTicketingDesksRepositoryProvider = digitalTicketingDesksRepositoryProvider;
  }

  @Override
  public DigitalTicketingDeskViewModel get() {
    // Providers are read in the order of the view model constructor's parameters. If any provider
    // throws, no view model is built and the exception reaches the caller.
    return newInstance(userRepositoryProvider.get(), savedStateHandleProvider.get(), remoteConfigProvider.get(), remoteTextRepositoryProvider.get(), digitalTicketingDesksRepositoryProvider.get());
  }

  // Static entry point that does the same as the constructor and takes the providers in the same
  // order.
  public static DigitalTicketingDeskViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<DigitalTicketingDesksRepository> digitalTicketingDesksRepositoryProvider) {
    return new DigitalTicketingDeskViewModel_Factory(userRepositoryProvider, savedStateHandleProvider, remoteConfigProvider, remoteTextRepositoryProvider, digitalTicketingDesksRepositoryProvider);
  }

  // Does no checking of its own, so a null argument reaches the view model constructor unchanged.
  public static DigitalTicketingDeskViewModel newInstance(UserRepository userRepository,
      SavedStateHandle savedStateHandle, RemoteConfig remoteConfig,
      RemoteTextRepository remoteTextRepository,
      DigitalTicketingDesksRepository digitalTicketingDesksRepository) {
    return new DigitalTicketingDeskViewModel(userRepository, savedStateHandle, remoteConfig, remoteTextRepository, digitalTicketingDesksRepository);
  }
}
