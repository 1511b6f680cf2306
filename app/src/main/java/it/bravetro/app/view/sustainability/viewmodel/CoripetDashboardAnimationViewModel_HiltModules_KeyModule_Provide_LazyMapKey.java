/*
 * Holds the key module's lazy class key string for CoripetDashboardAnimationViewModel together
 * with a static field typed to it.
 */
package it.bravetro.app.view.sustainability.viewmodel;

public final class CoripetDashboardAnimationViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static CoripetDashboardAnimationViewModel keepFieldType;

  public static String lazyClassKeyName = "it.bravetro.app.view.sustainability.viewmodel.CoripetDashboardAnimationViewModel";
}
