/*
 * Builds a NetworkManager from a ConnectivityManager and a CoroutineDispatcher. Both are pulled
 * from their providers at the moment get() runs. Each get() resolves both again and calls the
 * module again, so any reuse of one manager comes from outside this class.
 */
package it.bravetro.app.model.di;

import android.net.ConnectivityManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import it.bravetro.app.model.remote.NetworkManager;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class NetworkModule_ProvideNetworkManagerFactory implements Factory<NetworkManager> {
  private final Provider<ConnectivityManager> connectivityManagerProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public NetworkModule_ProvideNetworkManagerFactory(
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public NetworkManager get() {
    // The arguments are evaluated left to right, so the ConnectivityManager is obtained first. If
    // either provider throws, the module is never called. The dispatcher is passed through as
    // given; this class chooses no thread for the manager.
    return provideNetworkManager(connectivityManagerProvider.get(), dispatcherProvider.get());
  }

  public static NetworkModule_ProvideNetworkManagerFactory create(
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new NetworkModule_ProvideNetworkManagerFactory(connectivityManagerProvider, dispatcherProvider);
  }

  public static NetworkManager provideNetworkManager(ConnectivityManager connectivityManager,
      CoroutineDispatcher dispatcher) {
    // A null manager from the module raises a NullPointerException here rather than surfacing
    // later in network code.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideNetworkManager(connectivityManager, dispatcher));
  }
}
