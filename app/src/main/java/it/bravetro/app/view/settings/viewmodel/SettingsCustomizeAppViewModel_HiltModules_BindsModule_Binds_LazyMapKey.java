package it.bravetro.app.view.settings.viewmodel;

public final class SettingsCustomizeAppViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * This typed field keeps the view model class linked to this key name.
   */
  static SettingsCustomizeAppViewModel keepFieldType;

  // Name of the class used as the multibinding map key.
  public static String lazyClassKeyName =
      "it.bravetro.app.view.settings.viewmodel.SettingsCustomizeAppViewModel";
}
