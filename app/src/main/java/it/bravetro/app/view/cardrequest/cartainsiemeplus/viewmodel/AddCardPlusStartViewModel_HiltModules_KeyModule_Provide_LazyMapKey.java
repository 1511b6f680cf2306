/*
 * Gives the KeyModule entry the same class-name key string as the BindsModule entry, with a static
 * field typed as AddCardPlusStartViewModel.
 */
package it.bravetro.app.view.cardrequest.cartainsiemeplus.viewmodel;

public final class AddCardPlusStartViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static AddCardPlusStartViewModel keepFieldType;

  public static String lazyClassKeyName =
      "it.bravetro.app.view.cardrequest.cartainsiemeplus.viewmodel.AddCardPlusStartViewModel";
}
