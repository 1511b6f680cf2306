/*
 * Carries SettingsViewModel's fully qualified name as the string form of the KeyModule entry's
 * lazy class key.
 */
package it.bravetro.app.view.settings.viewmodel;

public final class SettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static SettingsViewModel keepFieldType;

  public static String lazyClassKeyName = "it.bravetro.app.view.settings.viewmodel.SettingsViewModel";
}
