/*
 * Records the fully qualified view-model class name that lazily keys the binds-module map entry.
 */
package it.bravetro.app.view.digitalpreferences.viewmodel;

public final class DigitalPreferencesViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static DigitalPreferencesViewModel keepFieldType;

  public static String lazyClassKeyName = "it.bravetro.app.view.digitalpreferences.viewmodel.DigitalPreferencesViewModel";
}
