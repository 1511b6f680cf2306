/*
 * Holds the class name of MenuOffersViewModel as a string key for KeyModule's entry, and
 * keepFieldType keeps the type referenced.
 */
package it.bravetro.app.view.menu.viewmodel;

public final class MenuOffersViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static MenuOffersViewModel keepFieldType;

  public static String lazyClassKeyName = "it.bravetro.app.view.menu.viewmodel.MenuOffersViewModel";
}
