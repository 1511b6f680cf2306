/*
 * Records the fully qualified name of SustainabilityHomeViewModel, the lazy class key of the
 * BindsModule entry.
 */
package it.bravetro.app.view.sustainability.viewmodel;

public final class SustainabilityHomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static SustainabilityHomeViewModel keepFieldType;

  public static String lazyClassKeyName = "it.bravetro.app.view.sustainability.viewmodel.SustainabilityHomeViewModel";
}
