package it.bravetro.app.view.digitalstamp.viewmodel;

/**
 * Holds the class name used as the {@code @LazyClassKey} of the binding.
 */
public final class DigitalStampThankYouPageViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static DigitalStampThankYouPageViewModel keepFieldType = null;

  /**
   * Must equal DigitalStampThankYouPageViewModel's fully qualified name. Moving or renaming the
   * class makes this stale.
   */
  public static String lazyClassKeyName = "it.bravetro.app.view.digitalstamp.viewmodel.DigitalStampThankYouPageViewModel";
}
