/*
 * Produces SustainabilityIncomingInitiativeViewModel instances for Dagger from four providers:
 * saved state, remote texts, remote config and the sustainability repository. get pulls a value
 * from each provider and passes them to newInstance, which always calls new, so every call returns
 * a separate view model.
 */
package it.bravetro.app.view.sustainability.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.model.repository.SustainabilityRepository;
import it.bravetro.app.service.remote.RemoteConfig;

import javax.inject.Provider;

public final class SustainabilityIncomingInitiativeViewModel_Factory implements Factory<SustainabilityIncomingInitiativeViewModel> {
  /**
   * Feeds the view model its own SavedStateHandle, which is read again on every get call.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<SustainabilityRepository> sustainabilityRepositoryProvider;

  public SustainabilityIncomingInitiativeViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<SustainabilityRepository> sustainabilityRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.sustainabilityRepositoryProvider = sustainabilityRepositoryProvider;
  }

  @Override
  public SustainabilityIncomingInitiativeViewModel get() {
    // Providers are queried left to right in constructor order. If any of them throws, nothing is
    // constructed.
    return newInstance(savedStateHandleProvider.get(), remoteTextRepositoryProvider.get(), remoteConfigProvider.get(), sustainabilityRepositoryProvider.get());
  }

  public static SustainabilityIncomingInitiativeViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<SustainabilityRepository> sustainabilityRepositoryProvider) {
    // Static creation point for Dagger. It only wraps the four providers and does no checks.
    return new SustainabilityIncomingInitiativeViewModel_Factory(savedStateHandleProvider, remoteTextRepositoryProvider, remoteConfigProvider, sustainabilityRepositoryProvider);
  }

  public static SustainabilityIncomingInitiativeViewModel newInstance(
      SavedStateHandle savedStateHandle, RemoteTextRepository remoteTextRepository,
      RemoteConfig remoteConfig, SustainabilityRepository sustainabilityRepository) {
    // Argument order must match the SustainabilityIncomingInitiativeViewModel constructor.
    return new SustainabilityIncomingInitiativeViewModel(savedStateHandle, remoteTextRepository, remoteConfig, sustainabilityRepository);
  }
}
