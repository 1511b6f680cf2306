/*
 * Supplies NetworkManager objects for Dagger by pairing a ConnectivityManager provider with a
 * CoroutineDispatcher provider. get() resolves both providers and hands the results to
 * newInstance(), which constructs the manager.
 */
package it.bravetro.app.model.remote;

import android.net.ConnectivityManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class NetworkManager_Factory implements Factory<NetworkManager> {
  private final Provider<ConnectivityManager> connectivityManagerProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public NetworkManager_Factory(Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Java evaluates arguments left to right, so the ConnectivityManager provider is always queried
   * before the dispatcher provider. This factory constructs a new NetworkManager on every call.
   */
  @Override
  public NetworkManager get() {
    return newInstance(connectivityManagerProvider.get(), dispatcherProvider.get());
  }

  public static NetworkManager_Factory create(
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new NetworkManager_Factory(connectivityManagerProvider, dispatcherProvider);
  }

  /**
   * Use this when both dependencies are already in hand. It does no resolution and only forwards
   * the two values to the NetworkManager constructor.
   */
  public static NetworkManager newInstance(ConnectivityManager connectivityManager,
      CoroutineDispatcher dispatcher) {
    return new NetworkManager(connectivityManager, dispatcher);
  }
}
