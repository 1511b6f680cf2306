/*
 * Gives the string name that keys the lazy class-key map, plus a field that keeps the view model
 * type referenced.
 */
package it.bravetro.app.view.svgamification.viewmodel;

public final class GamificationDashboardViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static GamificationDashboardViewModel keepFieldType;

  public static String lazyClassKeyName = "it.bravetro.app.view.svgamification.viewmodel.GamificationDashboardViewModel";
}
