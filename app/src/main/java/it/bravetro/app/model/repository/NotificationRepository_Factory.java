/*
 * Supplies NotificationRepository objects whose sole dependency, a NetworkProvider, is read from a
 * stored provider each time get runs.
 */
package it.bravetro.app.model.repository;

import dagger.internal.Factory;

import it.bravetro.app.model.remote.NetworkProvider;

import javax.inject.Provider;

public final class NotificationRepository_Factory implements Factory<NotificationRepository> {
  private final Provider<NetworkProvider> networkProvider;

  public NotificationRepository_Factory(Provider<NetworkProvider> networkProvider) {
    this.networkProvider = networkProvider;
  }

  @Override
  public NotificationRepository get() {
    // Every call returns a new repository, and the network provider is asked again on each call
    // rather than once at construction.
    return newInstance(networkProvider.get());
  }

  public static NotificationRepository_Factory create(Provider<NetworkProvider> networkProvider) {
    return new NotificationRepository_Factory(networkProvider);
  }

  public static NotificationRepository newInstance(NetworkProvider networkProvider) {
    return new NotificationRepository(networkProvider);
  }
}
