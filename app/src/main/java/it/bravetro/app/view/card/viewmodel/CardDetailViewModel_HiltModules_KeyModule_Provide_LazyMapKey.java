/*
 * Holds the string class key for the KeyModule entry, plus a typed field.
 */
package it.bravetro.app.view.card.viewmodel;

public final class CardDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static CardDetailViewModel keepFieldType;

  public static String lazyClassKeyName = "it.bravetro.app.view.card.viewmodel.CardDetailViewModel";
}
