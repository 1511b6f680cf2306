package it.bravetro.app.view.digitalstamp.schoolvouchers.viewmodel;

/**
 * A class to generate a unique string key for the {@link dagger.multibindings.LazyClassKey}
 * annotation. Do not rename or move.
 */
public final class DonateSchoolVouchersSelectAmountViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Typed reference that keeps DonateSchoolVouchersSelectAmountViewModel tied to the key string
   * below.
   */
  static DonateSchoolVouchersSelectAmountViewModel keepFieldType;

  /**
   * Must equal the class's fully qualified name, or the lazy key no longer matches.
   */
  public static String lazyClassKeyName = "it.bravetro.app.view.digitalstamp.schoolvouchers.viewmodel.DonateSchoolVouchersSelectAmountViewModel";
}
