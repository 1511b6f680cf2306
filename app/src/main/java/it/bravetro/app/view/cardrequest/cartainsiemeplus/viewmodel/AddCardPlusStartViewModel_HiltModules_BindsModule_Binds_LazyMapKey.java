/*
 * Holds AddCardPlusStartViewModel's fully qualified name as a lazy map key string, beside a static
 * field of that type.
 */
package it.bravetro.app.view.cardrequest.cartainsiemeplus.viewmodel;

public final class AddCardPlusStartViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static AddCardPlusStartViewModel keepFieldType;

  public static String lazyClassKeyName =
      "it.bravetro.app.view.cardrequest.cartainsiemeplus.viewmodel.AddCardPlusStartViewModel";
}
