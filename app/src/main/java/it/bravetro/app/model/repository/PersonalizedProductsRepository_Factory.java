/*
 * Creates PersonalizedProductsRepository instances from a user repository, network access and a
 * coroutine dispatcher. The three providers are stored at construction and resolved only when get
 * is called.
 */
package it.bravetro.app.model.repository;

import dagger.internal.Factory;

import it.bravetro.app.model.remote.NetworkProvider;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class PersonalizedProductsRepository_Factory implements Factory<PersonalizedProductsRepository> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<NetworkProvider> networkProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public PersonalizedProductsRepository_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<NetworkProvider> networkProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.networkProvider = networkProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public PersonalizedProductsRepository get() {
    // Pulls one value from each provider, in user, network, dispatcher order, and hands them to
    // newInstance. Each call builds a separate repository object.
    return newInstance(userRepositoryProvider.get(), networkProvider.get(), dispatcherProvider.get());
  }

  public static PersonalizedProductsRepository_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<NetworkProvider> networkProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new PersonalizedProductsRepository_Factory(userRepositoryProvider, networkProvider, dispatcherProvider);
  }

  /**
   * Constructs the repository straight from supplied instances, with the same parameter order that
   * get uses.
   */
  public static PersonalizedProductsRepository newInstance(UserRepository userRepository,
      NetworkProvider networkProvider, CoroutineDispatcher dispatcher) {
    return new PersonalizedProductsRepository(userRepository, networkProvider, dispatcher);
  }
}
