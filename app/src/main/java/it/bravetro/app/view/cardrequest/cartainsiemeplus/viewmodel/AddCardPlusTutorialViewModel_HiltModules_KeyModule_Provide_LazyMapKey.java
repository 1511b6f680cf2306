/*
 * Holds, as a string, the class name that keys the KeyModule key-set entry, plus a field typed
 * with that class.
 */
package it.bravetro.app.view.cardrequest.cartainsiemeplus.viewmodel;

public final class AddCardPlusTutorialViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "it.bravetro.app.view.cardrequest.cartainsiemeplus.viewmodel.AddCardPlusTutorialViewModel";

  static AddCardPlusTutorialViewModel keepFieldType;
}
