/*
 * Ties the view model type to the fully qualified name that the BindsModule map entry uses as its
 * lazy class key.
 */
package it.bravetro.app.view.sustainability.viewmodel;

public final class CoripetTutorialViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static CoripetTutorialViewModel keepFieldType;

  public static String lazyClassKeyName = "it.bravetro.app.view.sustainability.viewmodel.CoripetTutorialViewModel";
}
