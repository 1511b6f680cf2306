/*
 * Qualified name that keys AddCardSharedViewModel's key-set entry in the lazy class-keyed map; the
 * unused field ties the name to the class.
 */
package it.bravetro.app.view.addcard.viewmodel;

@SuppressWarnings("unchecked")
public final class AddCardSharedViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @SuppressWarnings("unused")
  static AddCardSharedViewModel keepFieldType;

  public static String lazyClassKeyName = "it.bravetro.app.view.addcard.viewmodel.AddCardSharedViewModel";
}
