/*
 * Builds AworldHomeViewModel objects for Dagger from four providers: user data, remote texts,
 * remote configuration and an Aworld repository. The constructor and create only keep the
 * providers. get resolves each one and hands the values to newInstance, which passes them
 * positionally to the view model constructor. A new view model is produced on every get.
 */
package it.bravetro.app.view.sustainability.viewmodel;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.AworldRepository;
import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.model.repository.UserRepository;
import it.bravetro.app.service.remote.RemoteConfig;

import javax.inject.Provider;

public final class AworldHomeViewModel_Factory implements Factory<AworldHomeViewModel> {
  /**
   * Each provider field is final and set once in the constructor. The factory holds no other
   * state, so concurrent get calls share only these providers.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<AworldRepository> aworldRepositoryProvider;

  public AworldHomeViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<AworldRepository> aworldRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.aworldRepositoryProvider = aworldRepositoryProvider;
  }

  @Override
  public AworldHomeViewModel get() {
    // Providers are asked in constructor order (user, remote text, config, Aworld). If one throws,
    // the remaining providers are not called and no view model is built.
    return newInstance(userRepositoryProvider.get(), remoteTextRepositoryProvider.get(), remoteConfigProvider.get(), aworldRepositoryProvider.get());
  }

  public static AworldHomeViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<AworldRepository> aworldRepositoryProvider) {
    // Creates a new factory per call; the providers are wrapped as given, without being resolved.
    return new AworldHomeViewModel_Factory(userRepositoryProvider, remoteTextRepositoryProvider, remoteConfigProvider, aworldRepositoryProvider);
  }

  public static AworldHomeViewModel newInstance(UserRepository userRepository,
      RemoteTextRepository remoteTextRepository, RemoteConfig remoteConfig,
      AworldRepository aworldRepository) {
    // Arguments must keep this order: swapping two of them is caught by the compiler only because
    // all four types differ.
    return new AworldHomeViewModel(userRepository, remoteTextRepository, remoteConfig, aworldRepository);
  }
}
