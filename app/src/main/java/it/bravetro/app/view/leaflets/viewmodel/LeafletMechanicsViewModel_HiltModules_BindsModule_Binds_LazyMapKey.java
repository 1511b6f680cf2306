/*
 * String form of the Binds entry's class key, which must equal LeafletMechanicsViewModel's fully
 * qualified name.
 */
package it.bravetro.app.view.leaflets.viewmodel;

public final class LeafletMechanicsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static LeafletMechanicsViewModel keepFieldType;

  public static String lazyClassKeyName = "it.bravetro.app.view.leaflets.viewmodel.LeafletMechanicsViewModel";
}
