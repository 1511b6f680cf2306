/*
 * Creates the OfflineForcedInterceptor from a RemoteConfig resolved eagerly on every get(). This
 * differs from the Lazy-wrapped client dependencies in the image loader and REST API factories.
 */
package it.bravetro.app.model.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import it.bravetro.app.model.remote.interceptor.OfflineForcedInterceptor;
import it.bravetro.app.service.remote.RemoteConfig;

import javax.inject.Provider;

public final class NetworkModule_ProvideOfflineForcedInterceptorFactory implements Factory<OfflineForcedInterceptor> {
  private final Provider<RemoteConfig> remoteConfigProvider;

  public NetworkModule_ProvideOfflineForcedInterceptorFactory(
      Provider<RemoteConfig> remoteConfigProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public OfflineForcedInterceptor get() {
    // The RemoteConfig is fetched before the module runs, so a failure building it surfaces when
    // the interceptor is created, not later.
    return provideOfflineForcedInterceptor(remoteConfigProvider.get());
  }

  public static NetworkModule_ProvideOfflineForcedInterceptorFactory create(
      Provider<RemoteConfig> remoteConfigProvider) {
    return new NetworkModule_ProvideOfflineForcedInterceptorFactory(remoteConfigProvider);
  }

  public static OfflineForcedInterceptor provideOfflineForcedInterceptor(
      RemoteConfig remoteConfig) {
    // checkNotNullFromProvides turns a null interceptor from the module into an immediate
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideOfflineForcedInterceptor(remoteConfig));
  }
}
