/*
 * Holds the class name serving as lazy map key for the donate view model's KeyModule entry.
 */
package it.bravetro.app.view.digitalstamp.viewmodel;

public final class DigitalStampDonateViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static DigitalStampDonateViewModel keepFieldType;

  public static String lazyClassKeyName = "it.bravetro.app.view.digitalstamp.viewmodel.DigitalStampDonateViewModel";
}
