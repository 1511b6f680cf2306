/*
 * Holds PermissionRequestScreenViewModel's fully qualified name as BindsModule's lazy map key,
 * plus a field typed to that class.
 */
package it.bravetro.app.view.settings.viewmodel;

public final class PermissionRequestScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "it.bravetro.app.view.settings.viewmodel.PermissionRequestScreenViewModel";

  static PermissionRequestScreenViewModel keepFieldType;
}
