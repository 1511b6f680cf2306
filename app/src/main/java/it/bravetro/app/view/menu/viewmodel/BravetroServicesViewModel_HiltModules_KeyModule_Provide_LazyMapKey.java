/*
 * Same class-name string as the binds-side holder, for the key-set entry, plus a field of the view
 * model type.
 */
package it.bravetro.app.view.menu.viewmodel;

public final class BravetroServicesViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "it.bravetro.app.view.menu.viewmodel.BravetroServicesViewModel";

  static BravetroServicesViewModel keepFieldType;
}
