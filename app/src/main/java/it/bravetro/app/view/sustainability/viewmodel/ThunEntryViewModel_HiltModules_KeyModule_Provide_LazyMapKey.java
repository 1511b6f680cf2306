/*
 * Holds the class-name string for KeyModule's lazy map key, with a typed field keeping the class
 * referenced.
 */
package it.bravetro.app.view.sustainability.viewmodel;

public final class ThunEntryViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ThunEntryViewModel keepFieldType;

  public static String lazyClassKeyName = "it.bravetro.app.view.sustainability.viewmodel.ThunEntryViewModel";
}
