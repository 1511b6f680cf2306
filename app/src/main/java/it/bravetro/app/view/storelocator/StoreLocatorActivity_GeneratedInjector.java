/*
 * Contract a component implements to fill StoreLocatorActivity's injected members.
 */
package it.bravetro.app.view.storelocator;

public interface StoreLocatorActivity_GeneratedInjector {
  void injectStoreLocatorActivity(StoreLocatorActivity activity);
}
