/*
 * Builds StoreLocatorListBravetroPayViewModel instances from a RemoteConfig provider. create wraps
 * a provider in a factory, get resolves the provider on each call, and newInstance builds directly
 * from a ready value.
 */
package it.bravetro.app.view.storelocator;

import dagger.internal.Factory;

import it.bravetro.app.service.remote.RemoteConfig;

import javax.inject.Provider;

public final class StoreLocatorListBravetroPayViewModel_Factory implements Factory<StoreLocatorListBravetroPayViewModel> {
  private final Provider<RemoteConfig> remoteConfigProvider;

  public StoreLocatorListBravetroPayViewModel_Factory(Provider<RemoteConfig> remoteConfigProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public StoreLocatorListBravetroPayViewModel get() {
    // The provider is asked again on every call, so its binding decides whether instances share
    // one RemoteConfig.
    return newInstance(remoteConfigProvider.get());
  }

  public static StoreLocatorListBravetroPayViewModel_Factory create(
      Provider<RemoteConfig> remoteConfigProvider) {
    return new StoreLocatorListBravetroPayViewModel_Factory(remoteConfigProvider);
  }

  public static StoreLocatorListBravetroPayViewModel newInstance(RemoteConfig remoteConfig) {
    return new StoreLocatorListBravetroPayViewModel(remoteConfig);
  }
}
