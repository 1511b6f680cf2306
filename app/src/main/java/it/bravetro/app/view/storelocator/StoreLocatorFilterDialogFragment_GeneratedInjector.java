/*
 * Contract a component implements to fill StoreLocatorFilterDialogFragment's injected members.
 */
package it.bravetro.app.view.storelocator;

public interface StoreLocatorFilterDialogFragment_GeneratedInjector {
  void injectStoreLocatorFilterDialogFragment(StoreLocatorFilterDialogFragment fragment);
}
