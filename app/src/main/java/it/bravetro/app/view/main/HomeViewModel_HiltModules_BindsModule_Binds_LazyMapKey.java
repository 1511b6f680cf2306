/*
 * Holds HomeViewModel's qualified name, used as BindsModule's lazy map key.
 */
package it.bravetro.app.view.main;

public final class HomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "it.bravetro.app.view.main.HomeViewModel";

  static HomeViewModel keepFieldType;
}
