/*
 * Holds the class-name key for the key-set entry. The string must match
 * SpecializedDepartmentViewModel's full name.
 */
package it.bravetro.app.view.yourstores.viewmodel;

public final class SpecializedDepartmentViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static SpecializedDepartmentViewModel keepFieldType;

  public static String lazyClassKeyName = "it.bravetro.app.view.yourstores.viewmodel.SpecializedDepartmentViewModel";
}
