/*
 * Qualified name that keys the AddCardSharedViewModel binding in the lazy class-keyed ViewModel
 * map; the unused field ties the name to the class.
 */
package it.bravetro.app.view.addcard.viewmodel;

@SuppressWarnings("unchecked")
public final class AddCardSharedViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @SuppressWarnings("unused")
  static AddCardSharedViewModel keepFieldType;

  public static String lazyClassKeyName = "it.bravetro.app.view.addcard.viewmodel.AddCardSharedViewModel";
}
