/*
 * Holds the class name of MenuOnlineShoppingViewModel as a string lazy map key for KeyModule's
 * entry, and keepFieldType keeps the type referenced.
 */
package it.bravetro.app.view.menu.viewmodel;

public final class MenuOnlineShoppingViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static MenuOnlineShoppingViewModel keepFieldType;

  public static String lazyClassKeyName = "it.bravetro.app.view.menu.viewmodel.MenuOnlineShoppingViewModel";
}
