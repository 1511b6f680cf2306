/*
 * Stores the fully qualified name of SustainabilityIncomingInitiativeViewModel, used as the lazy
 * class key of the BindsModule entry.
 */
package it.bravetro.app.view.sustainability.viewmodel;

public final class SustainabilityIncomingInitiativeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static SustainabilityIncomingInitiativeViewModel keepFieldType;

  public static String lazyClassKeyName = "it.bravetro.app.view.sustainability.viewmodel.SustainabilityIncomingInitiativeViewModel";
}
