/*
 * Holds the class name used as the lazy map key for the BindsModule view model entry.
 */
package it.bravetro.app.view.digitalstamp.viewmodel;

public final class DigitalStampAddBeneficiaryViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static DigitalStampAddBeneficiaryViewModel keepFieldType;

  public static String lazyClassKeyName = "it.bravetro.app.view.digitalstamp.viewmodel.DigitalStampAddBeneficiaryViewModel";
}
