/*
 * String class key for the key-set entry, matching the fully qualified name the Binds entry uses.
 */
package it.bravetro.app.view.leaflets.viewmodel;

public final class LeafletProductDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static LeafletProductDetailViewModel keepFieldType;

  public static String lazyClassKeyName = "it.bravetro.app.view.leaflets.viewmodel.LeafletProductDetailViewModel";
}
