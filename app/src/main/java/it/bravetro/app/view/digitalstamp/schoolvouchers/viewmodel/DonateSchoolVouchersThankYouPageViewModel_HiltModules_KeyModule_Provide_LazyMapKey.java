/*
 * Holds the name that keys KeyModule's key-set entry; it must equal both the BindsModule key and
 * the view model's full class name.
 */
package it.bravetro.app.view.digitalstamp.schoolvouchers.viewmodel;

public final class DonateSchoolVouchersThankYouPageViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "it.bravetro.app.view.digitalstamp.schoolvouchers.viewmodel.DonateSchoolVouchersThankYouPageViewModel";

  static DonateSchoolVouchersThankYouPageViewModel keepFieldType;
}
