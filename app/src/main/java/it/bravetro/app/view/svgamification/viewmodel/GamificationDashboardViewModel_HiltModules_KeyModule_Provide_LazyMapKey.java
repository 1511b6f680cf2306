/*
 * Carries the same class-name key as the BindsModule entry, so both maps line up on one key.
 */
package it.bravetro.app.view.svgamification.viewmodel;

public final class GamificationDashboardViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static GamificationDashboardViewModel keepFieldType;

  public static String lazyClassKeyName = "it.bravetro.app.view.svgamification.viewmodel.GamificationDashboardViewModel";
}
