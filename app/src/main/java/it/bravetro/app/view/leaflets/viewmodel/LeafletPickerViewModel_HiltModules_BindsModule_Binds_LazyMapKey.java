/*
 * String form of the Binds entry's class key, equal to LeafletPickerViewModel's fully qualified
 * name.
 */
package it.bravetro.app.view.leaflets.viewmodel;

public final class LeafletPickerViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static LeafletPickerViewModel keepFieldType;

  public static String lazyClassKeyName = "it.bravetro.app.view.leaflets.viewmodel.LeafletPickerViewModel";
}
