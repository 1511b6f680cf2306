/*
 * Builds PrivacyRepository instances from a user repository, a coroutine dispatcher and a
 * NetworkProvider, each held as a provider that is read only inside get.
 */
package it.bravetro.app.model.repository;

import dagger.internal.Factory;

import it.bravetro.app.model.remote.NetworkProvider;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class PrivacyRepository_Factory implements Factory<PrivacyRepository> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<NetworkProvider> networkProvider;

  public PrivacyRepository_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<NetworkProvider> networkProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.networkProvider = networkProvider;
  }

  @Override
  public PrivacyRepository get() {
    // Here the dispatcher comes second and the network third, matching the PrivacyRepository
    // constructor. Every call resolves all three and returns a new repository.
    return newInstance(userRepositoryProvider.get(), dispatcherProvider.get(), networkProvider.get());
  }

  public static PrivacyRepository_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<NetworkProvider> networkProvider) {
    return new PrivacyRepository_Factory(userRepositoryProvider, dispatcherProvider, networkProvider);
  }

  /**
   * Lets a caller with ready instances build the repository without going through any provider.
   */
  public static PrivacyRepository newInstance(UserRepository userRepository,
      CoroutineDispatcher dispatcher, NetworkProvider networkProvider) {
    return new PrivacyRepository(userRepository, dispatcher, networkProvider);
  }
}
