/*
 * Contract a component implements to fill StoreLocatorListSchoolBooksFragment's injected members.
 */
package it.bravetro.app.view.storelocator;

public interface StoreLocatorListSchoolBooksFragment_GeneratedInjector {
  void injectStoreLocatorListSchoolBooksFragment(StoreLocatorListSchoolBooksFragment fragment);
}
