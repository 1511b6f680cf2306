/*
 * Qualified name that keys the AddCardInfoSheetViewModel binding in the lazy class-keyed ViewModel
 * map; the unused field ties the name to the class.
 */
package it.bravetro.app.view.addcard.viewmodel;

@SuppressWarnings("unchecked")
public final class AddCardInfoSheetViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @SuppressWarnings("unused")
  static AddCardInfoSheetViewModel keepFieldType;

  public static String lazyClassKeyName = "it.bravetro.app.view.addcard.viewmodel.AddCardInfoSheetViewModel";
}
