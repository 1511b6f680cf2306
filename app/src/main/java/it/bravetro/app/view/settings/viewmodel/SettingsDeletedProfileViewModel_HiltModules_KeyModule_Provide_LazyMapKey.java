package it.bravetro.app.view.settings.viewmodel;

public final class SettingsDeletedProfileViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * This typed field keeps the view model class linked to this key name.
   */
  static SettingsDeletedProfileViewModel keepFieldType;

  // Name of the class used as the multibinding map key.
  public static String lazyClassKeyName =
      "it.bravetro.app.view.settings.viewmodel.SettingsDeletedProfileViewModel";
}
