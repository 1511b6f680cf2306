/*
 * Creates ThunEntryViewModel instances under Dagger's Factory contract, holding a
 * javax.inject.Provider for each of five dependencies: the user, remote text, sustainability and
 * Thun repositories, plus remote config. The constructor and create only store the providers. get
 * resolves all five on each call and hands them to newInstance, which calls the view model
 * constructor. The parameter order here differs from the manual-entry factory's, so providers and
 * arguments have to stay aligned by position when either constructor changes.
 */
package it.bravetro.app.view.sustainability.viewmodel;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.model.repository.SustainabilityRepository;
import it.bravetro.app.model.repository.ThunRepository;
import it.bravetro.app.model.repository.UserRepository;
import it.bravetro.app.service.remote.RemoteConfig;

import javax.inject.Provider;

public final class ThunEntryViewModel_Factory implements Factory<ThunEntryViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  private final Provider<SustainabilityRepository> sustainabilityRepositoryProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<ThunRepository> thunRepositoryProvider;

  public ThunEntryViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<SustainabilityRepository> sustainabilityRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<ThunRepository> thunRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
    this.sustainabilityRepositoryProvider = sustainabilityRepositoryProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.thunRepositoryProvider = thunRepositoryProvider;
  }

  @Override
  public ThunEntryViewModel get() {
    // Providers are queried in constructor-parameter order on every call. Whether an object is
    // fresh or shared depends on each provider's scope.
    return newInstance(userRepositoryProvider.get(), remoteTextRepositoryProvider.get(), sustainabilityRepositoryProvider.get(), remoteConfigProvider.get(), thunRepositoryProvider.get());
  }

  /**
   * Returns a new factory on each call; no instance is cached.
   */
  public static ThunEntryViewModel_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<SustainabilityRepository> sustainabilityRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<ThunRepository> thunRepositoryProvider) {
    return new ThunEntryViewModel_Factory(userRepositoryProvider, remoteTextRepositoryProvider, sustainabilityRepositoryProvider, remoteConfigProvider, thunRepositoryProvider);
  }

  /**
   * Builds the view model directly from resolved dependencies. The order must match
   * ThunEntryViewModel's constructor, with UserRepository first.
   */
  public static ThunEntryViewModel newInstance(UserRepository userRepository,
      RemoteTextRepository remoteTextRepository,
      SustainabilityRepository sustainabilityRepository, RemoteConfig remoteConfig,
      ThunRepository thunRepository) {
    return new ThunEntryViewModel(userRepository, remoteTextRepository, sustainabilityRepository, remoteConfig, thunRepository);
  }
}
