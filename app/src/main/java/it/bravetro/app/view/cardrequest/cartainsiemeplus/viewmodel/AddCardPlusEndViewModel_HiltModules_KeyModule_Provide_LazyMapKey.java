/*
 * Records the class name used as the KeyModule map key as a literal string, so it must match the
 * class exactly.
 */
package it.bravetro.app.view.cardrequest.cartainsiemeplus.viewmodel;

public final class AddCardPlusEndViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static AddCardPlusEndViewModel keepFieldType;

  public static String lazyClassKeyName = "it.bravetro.app.view.cardrequest.cartainsiemeplus.viewmodel.AddCardPlusEndViewModel";
}
