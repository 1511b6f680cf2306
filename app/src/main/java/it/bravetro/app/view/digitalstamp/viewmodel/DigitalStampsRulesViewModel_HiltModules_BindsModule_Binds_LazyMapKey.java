package it.bravetro.app.view.digitalstamp.viewmodel;

/**
 * A class used to store information in order to add {@link DigitalStampsRulesViewModel} to the Hilt component.
 *
 * @see DigitalStampsRulesViewModel_HiltModules.BindsModule
 */
public final class DigitalStampsRulesViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Typed reference to the keyed view model class.
  static DigitalStampsRulesViewModel keepFieldType;

  /**
   * The key used in the generated module.
   */
  public static String lazyClassKeyName = "it.bravetro.app.view.digitalstamp.viewmodel.DigitalStampsRulesViewModel";
}
