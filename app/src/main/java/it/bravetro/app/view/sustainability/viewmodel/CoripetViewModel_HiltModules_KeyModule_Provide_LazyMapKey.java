/*
 * Gives the name string that the KeyModule key-set entry uses as its lazy class key.
 */
package it.bravetro.app.view.sustainability.viewmodel;

public final class CoripetViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static CoripetViewModel keepFieldType;

  public static String lazyClassKeyName = "it.bravetro.app.view.sustainability.viewmodel.CoripetViewModel";
}
