/*
 * Builds ThunAddCodeManuallyViewModel instances under Dagger's Factory contract by holding one
 * javax.inject.Provider per constructor dependency. The constructor and create only store the four
 * providers and resolve nothing. Each get call pulls a value from every provider in a fixed order
 * (remote text, remote config, sustainability, Thun repository) and passes them to newInstance.
 * newInstance is this file's only call to the view model constructor, so a change to that
 * constructor's parameters needs matching changes to the fields, the constructor, create and get.
 */
package it.bravetro.app.view.sustainability.viewmodel;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.model.repository.SustainabilityRepository;
import it.bravetro.app.model.repository.ThunRepository;
import it.bravetro.app.service.remote.RemoteConfig;

import javax.inject.Provider;

public final class ThunAddCodeManuallyViewModel_Factory implements Factory<ThunAddCodeManuallyViewModel> {
  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<SustainabilityRepository> sustainabilityRepositoryProvider;

  private final Provider<ThunRepository> thunRepositoryProvider;

  public ThunAddCodeManuallyViewModel_Factory(
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<SustainabilityRepository> sustainabilityRepositoryProvider,
      Provider<ThunRepository> thunRepositoryProvider) {
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.sustainabilityRepositoryProvider = sustainabilityRepositoryProvider;
    this.thunRepositoryProvider = thunRepositoryProvider;
  }

  @Override
  public ThunAddCodeManuallyViewModel get() {
    // Each call queries every provider again, so whether two view models share a repository
    // depends on how those providers are scoped; this factory caches nothing.
    return newInstance(remoteTextRepositoryProvider.get(), remoteConfigProvider.get(), sustainabilityRepositoryProvider.get(), thunRepositoryProvider.get());
  }

  /**
   * Static equivalent of the constructor that does no caching, so each call yields a separate
   * factory.
   */
  public static ThunAddCodeManuallyViewModel_Factory create(
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<SustainabilityRepository> sustainabilityRepositoryProvider,
      Provider<ThunRepository> thunRepositoryProvider) {
    return new ThunAddCodeManuallyViewModel_Factory(remoteTextRepositoryProvider, remoteConfigProvider, sustainabilityRepositoryProvider, thunRepositoryProvider);
  }

  /**
   * Builds the view model from already-resolved dependencies without the providers; argument order
   * must match the view model constructor exactly.
   */
  public static ThunAddCodeManuallyViewModel newInstance(RemoteTextRepository remoteTextRepository,
      RemoteConfig remoteConfig, SustainabilityRepository sustainabilityRepository,
      ThunRepository thunRepository) {
    return new ThunAddCodeManuallyViewModel(remoteTextRepository, remoteConfig, sustainabilityRepository, thunRepository);
  }
}
