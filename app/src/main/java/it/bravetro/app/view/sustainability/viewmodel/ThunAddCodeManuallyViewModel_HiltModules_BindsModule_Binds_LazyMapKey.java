/*
 * Holds the class-name string for BindsModule's lazy map key, and the typed static field keeps the
 * view model class referenced.
 */
package it.bravetro.app.view.sustainability.viewmodel;

public final class ThunAddCodeManuallyViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ThunAddCodeManuallyViewModel keepFieldType;

  public static String lazyClassKeyName = "it.bravetro.app.view.sustainability.viewmodel.ThunAddCodeManuallyViewModel";
}
