/*
 * Names the ViewModel class as a string for the KeyModule entry's lazy key, with a field typed to
 * that class.
 */
package it.bravetro.app.view.mobilepayment.viewmodel;

public final class BravetroPaySecureYourDeviceViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static BravetroPaySecureYourDeviceViewModel keepFieldType;

  public static String lazyClassKeyName = "it.bravetro.app.view.mobilepayment.viewmodel.BravetroPaySecureYourDeviceViewModel";
}
