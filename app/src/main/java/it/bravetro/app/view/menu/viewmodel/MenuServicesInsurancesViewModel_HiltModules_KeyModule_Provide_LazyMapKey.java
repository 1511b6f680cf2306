/*
 * Holds the class name of MenuServicesInsurancesViewModel as a string lazy map key for KeyModule's
 * entry, and keepFieldType keeps the type referenced.
 */
package it.bravetro.app.view.menu.viewmodel;

public final class MenuServicesInsurancesViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static MenuServicesInsurancesViewModel keepFieldType;

  public static String lazyClassKeyName = "it.bravetro.app.view.menu.viewmodel.MenuServicesInsurancesViewModel";
}
