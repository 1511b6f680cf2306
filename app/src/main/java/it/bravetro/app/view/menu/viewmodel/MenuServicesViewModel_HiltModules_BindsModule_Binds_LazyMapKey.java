/*
 * Holds the class name of MenuServicesViewModel as a string lazy map key for the binding, and
 * keepFieldType keeps the type referenced.
 */
package it.bravetro.app.view.menu.viewmodel;

public final class MenuServicesViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static MenuServicesViewModel keepFieldType;

  public static String lazyClassKeyName = "it.bravetro.app.view.menu.viewmodel.MenuServicesViewModel";
}
