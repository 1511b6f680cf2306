/*
 * Builds RemoteConfig objects for Dagger from a CoroutineDispatcher provider. The provider is
 * stored at construction and read only inside get, so each get call asks it for a dispatcher and
 * makes a new RemoteConfig.
 */
package it.bravetro.app.service.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class RemoteConfig_Factory implements Factory<RemoteConfig> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public RemoteConfig_Factory(Provider<CoroutineDispatcher> dispatcherProvider) {
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public RemoteConfig get() {
    return newInstance(dispatcherProvider.get());
  }

  public static RemoteConfig_Factory create(Provider<CoroutineDispatcher> dispatcherProvider) {
    return new RemoteConfig_Factory(dispatcherProvider);
  }

  public static RemoteConfig newInstance(CoroutineDispatcher dispatcher) {
    return new RemoteConfig(dispatcher);
  }
}
