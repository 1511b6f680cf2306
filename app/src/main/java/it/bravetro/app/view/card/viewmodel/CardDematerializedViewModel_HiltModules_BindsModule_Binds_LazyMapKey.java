/*
 * Holds the string class key for the BindsModule map entry, plus a typed reference field.
 */
package it.bravetro.app.view.card.viewmodel;

public final class CardDematerializedViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static CardDematerializedViewModel keepFieldType;

  public static String lazyClassKeyName = "it.bravetro.app.view.card.viewmodel.CardDematerializedViewModel";
}
