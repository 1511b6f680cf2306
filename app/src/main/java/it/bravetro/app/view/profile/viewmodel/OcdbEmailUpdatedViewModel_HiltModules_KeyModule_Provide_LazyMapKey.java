package it.bravetro.app.view.profile.viewmodel;

public final class OcdbEmailUpdatedViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Keeps a reference to the key class type.
  static OcdbEmailUpdatedViewModel keepFieldType;

  /**
   * Must equal the class's fully qualified name, or lookups miss.
   */
  public static String lazyClassKeyName = "it.bravetro.app.view.profile.viewmodel.OcdbEmailUpdatedViewModel";
}
