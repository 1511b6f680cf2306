/*
 * Stores the view model class name for the lazy class key of the binds binding, and the typed
 * field keeps that class referenced.
 */
package it.bravetro.app.view.asdInitiative.viewmodel;

public final class ASDInitiativeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ASDInitiativeViewModel keepFieldType;

  public static String lazyClassKeyName = "it.bravetro.app.view.asdInitiative.viewmodel.ASDInitiativeViewModel";
}
