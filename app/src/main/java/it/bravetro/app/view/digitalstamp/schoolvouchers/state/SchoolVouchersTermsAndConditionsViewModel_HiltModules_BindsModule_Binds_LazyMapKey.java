package it.bravetro.app.view.digitalstamp.schoolvouchers.state;

/**
 * A class to generate a unique string key for the {@link dagger.multibindings.LazyClassKey}
 * annotation. Do not rename or move.
 */
public final class SchoolVouchersTermsAndConditionsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Typed reference that keeps SchoolVouchersTermsAndConditionsViewModel tied to the key string
   * below.
   */
  static SchoolVouchersTermsAndConditionsViewModel keepFieldType;

  /**
   * Must equal the class's fully qualified name, or the lazy key no longer matches.
   */
  public static String lazyClassKeyName = "it.bravetro.app.view.digitalstamp.schoolvouchers.state.SchoolVouchersTermsAndConditionsViewModel";
}
