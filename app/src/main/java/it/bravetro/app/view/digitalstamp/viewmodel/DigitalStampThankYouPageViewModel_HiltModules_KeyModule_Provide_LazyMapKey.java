package it.bravetro.app.view.digitalstamp.viewmodel;

/**
 * A class used to store information in order to add {@link DigitalStampThankYouPageViewModel} to the Hilt component.
 *
 * @see DigitalStampThankYouPageViewModel_HiltModules.KeyModule
 */
public final class DigitalStampThankYouPageViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Typed reference to the keyed view model class.
  static DigitalStampThankYouPageViewModel keepFieldType;

  /**
   * The key used in the generated module.
   */
  public static String lazyClassKeyName = "it.bravetro.app.view.digitalstamp.viewmodel.DigitalStampThankYouPageViewModel";
}
