package it.bravetro.app.view.profile.viewmodel;

public final class InsurancesMyProtectionsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Keeps a reference to the key class type.
  static InsurancesMyProtectionsViewModel keepFieldType;

  /**
   * Must equal the class's fully qualified name, or map lookups miss.
   */
  public static String lazyClassKeyName = "it.bravetro.app.view.profile.viewmodel.InsurancesMyProtectionsViewModel";
}
