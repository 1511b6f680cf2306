package it.bravetro.app.view.profile.viewmodel;

public final class ChangePasswordViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Keeps a reference to the key class type.
  static ChangePasswordViewModel keepFieldType;

  /**
   * Must equal the class's fully qualified name or lookups miss.
   */
  public static String lazyClassKeyName = "it.bravetro.app.view.profile.viewmodel.ChangePasswordViewModel";
}
