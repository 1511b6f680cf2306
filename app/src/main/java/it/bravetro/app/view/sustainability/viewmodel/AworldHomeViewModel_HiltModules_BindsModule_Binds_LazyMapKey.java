/*
 * Names the AworldHomeViewModel class as a string for the binds module's lazy map key, with a
 * typed static field alongside.
 */
package it.bravetro.app.view.sustainability.viewmodel;

public final class AworldHomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static AworldHomeViewModel keepFieldType;

  public static String lazyClassKeyName = "it.bravetro.app.view.sustainability.viewmodel.AworldHomeViewModel";
}
