/*
 * Holds the view model's qualified class name as a string, beside a null field of that class type.
 */
package it.bravetro.app.view.svgamification.viewmodel;

public final class GamificationWebViewViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "it.bravetro.app.view.svgamification.viewmodel.GamificationWebViewViewModel";

  static GamificationWebViewViewModel keepFieldType = null;
}
