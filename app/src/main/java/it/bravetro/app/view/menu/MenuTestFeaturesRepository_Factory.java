/*
 * Builds MenuTestFeaturesRepository objects for Dagger from one NetworkProvider provider. get()
 * asks the provider once per call and passes the result to the constructor through newInstance, so
 * each call returns a new repository.
 */
package it.bravetro.app.view.menu;

import dagger.internal.Factory;

import it.bravetro.app.model.remote.NetworkProvider;

import javax.inject.Provider;

public final class MenuTestFeaturesRepository_Factory implements Factory<MenuTestFeaturesRepository> {
  /**
   * This field named networkProvider is a Provider of NetworkProvider, not a NetworkProvider
   * itself.
   */
  private final Provider<NetworkProvider> networkProvider;

  public MenuTestFeaturesRepository_Factory(Provider<NetworkProvider> networkProvider) {
    this.networkProvider = networkProvider;
  }

  @Override
  public MenuTestFeaturesRepository get() {
    return newInstance(networkProvider.get());
  }

  public static MenuTestFeaturesRepository_Factory create(
      Provider<NetworkProvider> networkProvider) {
    return new MenuTestFeaturesRepository_Factory(networkProvider);
  }

  public static MenuTestFeaturesRepository newInstance(NetworkProvider networkProvider) {
    return new MenuTestFeaturesRepository(networkProvider);
  }
}
