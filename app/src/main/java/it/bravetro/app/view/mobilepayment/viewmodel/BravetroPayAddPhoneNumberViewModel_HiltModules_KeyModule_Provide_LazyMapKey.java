/*
 * Holds the view model's class name as the lazy key for the KeyModule key set entry.
 */
package it.bravetro.app.view.mobilepayment.viewmodel;

public final class BravetroPayAddPhoneNumberViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static BravetroPayAddPhoneNumberViewModel keepFieldType;

  public static String lazyClassKeyName = "it.bravetro.app.view.mobilepayment.viewmodel.BravetroPayAddPhoneNumberViewModel";
}
