/*
 * Builds SelfShoppingViewModel instances for Dagger. The factory keeps one Provider for each of
 * the four dependencies, and each get() asks every provider for a value and hands the results to
 * newInstance, which calls the view model's constructor. create builds the factory from its
 * providers. newInstance lets a caller that already holds the dependencies skip the providers.
 */
package it.bravetro.app.view.menu.viewmodel;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.model.repository.SessionRepository;
import it.bravetro.app.model.repository.UserRepository;
import it.bravetro.app.service.remote.RemoteConfig;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SelfShoppingViewModel_Factory implements Factory<SelfShoppingViewModel> {
  // Providers are stored instead of resolved objects, so no dependency is looked up until get()
  // runs.
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  public SelfShoppingViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
  }

  @Override
  public SelfShoppingViewModel get() {
    // A new view model is built on every call, and nothing here caches it.
    return newInstance(userRepositoryProvider.get(), sessionRepositoryProvider.get(), remoteConfigProvider.get(), remoteTextRepositoryProvider.get());
  }

  public static SelfShoppingViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider) {
    // Only forwards the four providers unchanged to the constructor; no provider is called yet.
    return new SelfShoppingViewModel_Factory(userRepositoryProvider, sessionRepositoryProvider, remoteConfigProvider, remoteTextRepositoryProvider);
  }

  public static SelfShoppingViewModel newInstance(UserRepository userRepository,
      SessionRepository sessionRepository, RemoteConfig remoteConfig,
      RemoteTextRepository remoteTextRepository) {
    // The arguments go to the constructor in the order that get() reads the providers.
    return new SelfShoppingViewModel(userRepository, sessionRepository, remoteConfig, remoteTextRepository);
  }
}
