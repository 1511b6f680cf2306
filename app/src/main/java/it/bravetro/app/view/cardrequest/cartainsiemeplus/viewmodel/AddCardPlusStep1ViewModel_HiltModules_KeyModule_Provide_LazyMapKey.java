/*
 * Gives the KeyModule entry the same class-name key string as BindsModule, with a static field
 * typed as AddCardPlusStep1ViewModel.
 */
package it.bravetro.app.view.cardrequest.cartainsiemeplus.viewmodel;

public final class AddCardPlusStep1ViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static AddCardPlusStep1ViewModel keepFieldType;

  public static String lazyClassKeyName =
      "it.bravetro.app.view.cardrequest.cartainsiemeplus.viewmodel.AddCardPlusStep1ViewModel";
}
