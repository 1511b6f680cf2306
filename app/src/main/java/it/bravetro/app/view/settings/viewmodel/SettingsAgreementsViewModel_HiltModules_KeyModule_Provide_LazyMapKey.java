/*
 * Holds SettingsAgreementsViewModel's fully qualified name as KeyModule's lazy map key, with a
 * field typed to it.
 */
package it.bravetro.app.view.settings.viewmodel;

public final class SettingsAgreementsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "it.bravetro.app.view.settings.viewmodel.SettingsAgreementsViewModel";

  static SettingsAgreementsViewModel keepFieldType;
}
