/*
 * Holds the string form of the silver partners view model class name, which keys the lazy map; the
 * field keeps the type referenced.
 */
package it.bravetro.app.view.svgamification.viewmodel;

public final class GamificationSilverPartnersViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static GamificationSilverPartnersViewModel keepFieldType;

  public static String lazyClassKeyName = "it.bravetro.app.view.svgamification.viewmodel.GamificationSilverPartnersViewModel";
}
