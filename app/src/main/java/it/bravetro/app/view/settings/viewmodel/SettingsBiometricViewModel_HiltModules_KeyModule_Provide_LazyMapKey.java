package it.bravetro.app.view.settings.viewmodel;

/**
 * This typed field keeps the view model class linked to this key name.
 */
public final class SettingsBiometricViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static SettingsBiometricViewModel keepFieldType;

  // Name of the class used as the multibinding map key.
  public static String lazyClassKeyName =
      "it.bravetro.app.view.settings.viewmodel.SettingsBiometricViewModel";
}
