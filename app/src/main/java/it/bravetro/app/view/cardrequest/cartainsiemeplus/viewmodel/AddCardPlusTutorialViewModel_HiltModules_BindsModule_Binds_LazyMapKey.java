/*
 * Holds, as a string, the class name that keys the BindsModule map entry, plus a field typed with
 * that class.
 */
package it.bravetro.app.view.cardrequest.cartainsiemeplus.viewmodel;

public final class AddCardPlusTutorialViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "it.bravetro.app.view.cardrequest.cartainsiemeplus.viewmodel.AddCardPlusTutorialViewModel";

  static AddCardPlusTutorialViewModel keepFieldType;
}
