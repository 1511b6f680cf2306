package it.bravetro.app.view.digitalstamp.viewmodel;

/**
 * A class used to store information in order to add {@link DigitalStampYourStampsViewModel} to the Hilt component.
 *
 * @see DigitalStampYourStampsViewModel_HiltModules.KeyModule
 */
public final class DigitalStampYourStampsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Typed reference to the keyed view model class.
  static DigitalStampYourStampsViewModel keepFieldType;

  /**
   * The key used in the generated module.
   */
  public static String lazyClassKeyName = "it.bravetro.app.view.digitalstamp.viewmodel.DigitalStampYourStampsViewModel";
}
