/*
 * Pairs the view model type, through an unassigned static field, with its fully qualified name
 * string, which serves as the binds module's lazy class key.
 */
package it.bravetro.app.view.sustainability.viewmodel;

public final class AworldGuestViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static AworldGuestViewModel keepFieldType;

  public static String lazyClassKeyName = "it.bravetro.app.view.sustainability.viewmodel.AworldGuestViewModel";
}
