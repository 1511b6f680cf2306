/*
 * Qualified name that keys the AddCardStartViewModel binding in the lazy class-keyed ViewModel
 * map; the unused field ties the name to the class.
 */
package it.bravetro.app.view.addcard.viewmodel;

@SuppressWarnings("unchecked")
public final class AddCardStartViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @SuppressWarnings("unused")
  static AddCardStartViewModel keepFieldType;

  public static String lazyClassKeyName = "it.bravetro.app.view.addcard.viewmodel.AddCardStartViewModel";
}
