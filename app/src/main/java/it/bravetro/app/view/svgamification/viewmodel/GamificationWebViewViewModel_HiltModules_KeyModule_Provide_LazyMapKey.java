/*
 * Records the view model's qualified class name as a string key, next to a null field typed with
 * that class.
 */
package it.bravetro.app.view.svgamification.viewmodel;

public final class GamificationWebViewViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "it.bravetro.app.view.svgamification.viewmodel.GamificationWebViewViewModel";

  static GamificationWebViewViewModel keepFieldType = null;
}
