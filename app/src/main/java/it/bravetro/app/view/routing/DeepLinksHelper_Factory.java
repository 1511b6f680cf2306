/*
 * Builds DeepLinksHelper for Dagger from a CoroutineDispatcher provider. The dispatcher is fetched
 * on each get, so every helper receives whatever the provider returns at that moment.
 */
package it.bravetro.app.view.routing;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DeepLinksHelper_Factory implements Factory<DeepLinksHelper> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public DeepLinksHelper_Factory(Provider<CoroutineDispatcher> dispatcherProvider) {
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public DeepLinksHelper get() {
    return newInstance(dispatcherProvider.get());
  }

  public static DeepLinksHelper_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new DeepLinksHelper_Factory(dispatcherProvider);
  }

  /**
   * Direct construction for callers that already hold a dispatcher; no provider is involved.
   */
  public static DeepLinksHelper newInstance(CoroutineDispatcher dispatcher) {
    return new DeepLinksHelper(dispatcher);
  }
}
