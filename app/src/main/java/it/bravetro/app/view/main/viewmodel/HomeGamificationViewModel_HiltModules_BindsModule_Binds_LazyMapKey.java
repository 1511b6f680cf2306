/*
 * Holds the view model's class name as a string key, plus a field typed with that class.
 */
package it.bravetro.app.view.main.viewmodel;

public final class HomeGamificationViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "it.bravetro.app.view.main.viewmodel.HomeGamificationViewModel";

  static HomeGamificationViewModel keepFieldType;
}
