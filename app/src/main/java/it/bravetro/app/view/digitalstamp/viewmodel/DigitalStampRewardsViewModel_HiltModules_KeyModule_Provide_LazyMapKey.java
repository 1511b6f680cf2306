package it.bravetro.app.view.digitalstamp.viewmodel;

/**
 * Holds the class name used as the {@code @LazyClassKey} of the binding.
 */
public final class DigitalStampRewardsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static DigitalStampRewardsViewModel keepFieldType = null;

  /**
   * Must equal DigitalStampRewardsViewModel's fully qualified name. Moving or renaming the class
   * makes this stale.
   */
  public static String lazyClassKeyName = "it.bravetro.app.view.digitalstamp.viewmodel.DigitalStampRewardsViewModel";
}
