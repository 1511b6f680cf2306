/*
 * Carries the same class-name key as the BindsModule key class, so both map entries agree.
 */
package it.bravetro.app.view.svgamification.viewmodel;

public final class GamificationPartnerViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static GamificationPartnerViewModel keepFieldType;

  public static String lazyClassKeyName = "it.bravetro.app.view.svgamification.viewmodel.GamificationPartnerViewModel";
}
