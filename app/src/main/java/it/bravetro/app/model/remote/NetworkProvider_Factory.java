/*
 * Assembles NetworkProvider objects for Dagger from seven providers. These are a session
 * repository, a dispatcher, the REST API, remote config and three plain strings. The constructor
 * or create() only stores the providers, and get() resolves all seven in declaration order. The
 * resolved values then go through newInstance() into the NetworkProvider constructor, in the same
 * positions.
 */
package it.bravetro.app.model.remote;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.SessionRepository;
import it.bravetro.app.service.remote.RemoteConfig;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class NetworkProvider_Factory implements Factory<NetworkProvider> {
  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<IRestApi> mApiProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  /**
   * The device id, IP address and user agent are all Provider<String>. The compiler cannot catch a
   * swap among these three, so their position in each parameter list is the only thing that keeps
   * them apart.
   */
  private final Provider<String> deviceIdProvider;

  private final Provider<String> ipAddressProvider;

  private final Provider<String> userAgentProvider;

  public NetworkProvider_Factory(Provider<SessionRepository> sessionRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<IRestApi> mApiProvider,
      Provider<RemoteConfig> remoteConfigProvider, Provider<String> deviceIdProvider,
      Provider<String> ipAddressProvider, Provider<String> userAgentProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.mApiProvider = mApiProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.deviceIdProvider = deviceIdProvider;
    this.ipAddressProvider = ipAddressProvider;
    this.userAgentProvider = userAgentProvider;
  }

  @Override
  public NetworkProvider get() {
    // Arguments are resolved left to right, from the session repository down to the user agent, on
    // every call. Each call constructs a fresh NetworkProvider with whatever values the providers
    // return at that moment.
    return newInstance(sessionRepositoryProvider.get(), dispatcherProvider.get(), mApiProvider.get(), remoteConfigProvider.get(), deviceIdProvider.get(), ipAddressProvider.get(), userAgentProvider.get());
  }

  public static NetworkProvider_Factory create(
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<IRestApi> mApiProvider,
      Provider<RemoteConfig> remoteConfigProvider, Provider<String> deviceIdProvider,
      Provider<String> ipAddressProvider, Provider<String> userAgentProvider) {
    return new NetworkProvider_Factory(sessionRepositoryProvider, dispatcherProvider, mApiProvider, remoteConfigProvider, deviceIdProvider, ipAddressProvider, userAgentProvider);
  }

  public static NetworkProvider newInstance(SessionRepository sessionRepository,
      CoroutineDispatcher dispatcher, IRestApi mApi, RemoteConfig remoteConfig, String deviceId,
      String ipAddress, String userAgent) {
    // The last three String parameters must stay in the order deviceId, ipAddress, userAgent.
    // Reordering them still compiles but passes the wrong value to each slot.
    return new NetworkProvider(sessionRepository, dispatcher, mApi, remoteConfig, deviceId, ipAddress, userAgent);
  }
}
