/*
 * Builds TooltipRepository objects from four providers for Dagger. The constructor or create
 * stores the providers and resolves nothing. Each get() call then asks every provider for a value
 * and hands them to newInstance, so every call yields a fresh repository. Whether those
 * dependencies are shared between calls is decided by the providers, not here. newInstance can
 * also be called on its own when the four values are already in hand.
 */
package it.bravetro.app.model.repository;

import dagger.internal.Factory;

import it.bravetro.app.model.remote.NetworkProvider;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public final class TooltipRepository_Factory implements Factory<TooltipRepository> {
  /**
   * Providers are kept instead of values, so no dependency is created until get() runs, and each
   * get() asks again.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<CoroutineScope> applicationScopeProvider;

  private final Provider<NetworkProvider> networkProvider;

  public TooltipRepository_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<CoroutineScope> applicationScopeProvider,
      Provider<NetworkProvider> networkProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.applicationScopeProvider = applicationScopeProvider;
    this.networkProvider = networkProvider;
  }

  @Override
  public TooltipRepository get() {
    // Java evaluates arguments left to right, so the providers are asked in this order: user
    // repository, dispatcher, scope, network.
    return newInstance(userRepositoryProvider.get(), dispatcherProvider.get(), applicationScopeProvider.get(), networkProvider.get());
  }

  public static TooltipRepository_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<CoroutineScope> applicationScopeProvider,
      Provider<NetworkProvider> networkProvider) {
    return new TooltipRepository_Factory(userRepositoryProvider, dispatcherProvider, applicationScopeProvider, networkProvider);
  }

  /**
   * Does no caching and no checks of its own. It only forwards the four values to the repository
   * constructor in the same order.
   */
  public static TooltipRepository newInstance(UserRepository userRepository,
      CoroutineDispatcher dispatcher, CoroutineScope applicationScope, NetworkProvider networkProvider) {
    return new TooltipRepository(userRepository, dispatcher, applicationScope, networkProvider);
  }
}
