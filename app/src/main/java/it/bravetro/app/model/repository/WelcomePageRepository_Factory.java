/*
 * Builds WelcomePageRepository objects from three providers for Dagger. Providers are stored when
 * the factory is made. Each get() call resolves all three and passes them to newInstance, which
 * always constructs a new repository. Sharing of the underlying dependencies is up to the
 * providers. newInstance also serves callers that already hold the three values.
 */
package it.bravetro.app.model.repository;

import dagger.internal.Factory;

import it.bravetro.app.model.remote.NetworkProvider;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class WelcomePageRepository_Factory implements Factory<WelcomePageRepository> {
  /**
   * Held as providers so resolution waits until get(), and repeats on each call.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<NetworkProvider> networkProvider;

  public WelcomePageRepository_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<NetworkProvider> networkProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.networkProvider = networkProvider;
  }

  @Override
  public WelcomePageRepository get() {
    // Left-to-right argument evaluation asks the providers in the order user repository,
    // dispatcher, network.
    return newInstance(userRepositoryProvider.get(), dispatcherProvider.get(), networkProvider.get());
  }

  public static WelcomePageRepository_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<NetworkProvider> networkProvider) {
    return new WelcomePageRepository_Factory(userRepositoryProvider, dispatcherProvider, networkProvider);
  }

  public static WelcomePageRepository newInstance(UserRepository userRepository,
      CoroutineDispatcher dispatcher, NetworkProvider networkProvider) {
    return new WelcomePageRepository(userRepository, dispatcher, networkProvider);
  }
}
