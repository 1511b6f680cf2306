/*
 * Carries the same class-name key as the BindsModule key class, so the binding and key-set entries
 * match.
 */
package it.bravetro.app.view.svgamification.viewmodel;

public final class GamificationSilverPartnersViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static GamificationSilverPartnersViewModel keepFieldType;

  public static String lazyClassKeyName = "it.bravetro.app.view.svgamification.viewmodel.GamificationSilverPartnersViewModel";
}
