/*
 * Qualified name that keys AddCardCompletedViewModel's key-set entry in the lazy class-keyed map;
 * the unused field ties the name to the class.
 */
package it.bravetro.app.view.addcard.viewmodel;

@SuppressWarnings("unchecked")
public final class AddCardCompletedViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @SuppressWarnings("unused")
  static AddCardCompletedViewModel keepFieldType;

  public static String lazyClassKeyName = "it.bravetro.app.view.addcard.viewmodel.AddCardCompletedViewModel";
}
