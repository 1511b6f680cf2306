/*
 * Produces OfflineForcedInterceptor objects for Dagger. Each get() fetches a RemoteConfig from the
 * stored provider and wraps it in a new interceptor through newInstance().
 */
package it.bravetro.app.model.remote.interceptor;

import dagger.internal.Factory;

import it.bravetro.app.service.remote.RemoteConfig;

import javax.inject.Provider;

public final class OfflineForcedInterceptor_Factory implements Factory<OfflineForcedInterceptor> {
  private final Provider<RemoteConfig> remoteConfigProvider;

  public OfflineForcedInterceptor_Factory(Provider<RemoteConfig> remoteConfigProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public OfflineForcedInterceptor get() {
    // A new interceptor is built per call, using the RemoteConfig returned by the provider at that
    // moment.
    return newInstance(remoteConfigProvider.get());
  }

  public static OfflineForcedInterceptor_Factory create(
      Provider<RemoteConfig> remoteConfigProvider) {
    return new OfflineForcedInterceptor_Factory(remoteConfigProvider);
  }

  public static OfflineForcedInterceptor newInstance(RemoteConfig remoteConfig) {
    return new OfflineForcedInterceptor(remoteConfig);
  }
}
