package it.bravetro.app.view.profile.viewmodel;

public final class ChangePasswordViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Keeps a reference to the key class type.
  static ChangePasswordViewModel keepFieldType;

  /**
   * Must match the class's fully qualified name exactly, or lookups miss.
   */
  public static String lazyClassKeyName = "it.bravetro.app.view.profile.viewmodel.ChangePasswordViewModel";
}
