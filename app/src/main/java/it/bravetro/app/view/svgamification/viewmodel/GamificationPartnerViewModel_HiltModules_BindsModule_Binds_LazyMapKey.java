/*
 * Provides the string class-name key for the lazy map, plus a field that keeps the partner view
 * model type referenced.
 */
package it.bravetro.app.view.svgamification.viewmodel;

public final class GamificationPartnerViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static GamificationPartnerViewModel keepFieldType;

  public static String lazyClassKeyName = "it.bravetro.app.view.svgamification.viewmodel.GamificationPartnerViewModel";
}
