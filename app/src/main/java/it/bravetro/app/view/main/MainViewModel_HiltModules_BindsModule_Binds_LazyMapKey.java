package it.bravetro.app.view.main;

public final class MainViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal MainViewModel's fully qualified name. A rename must update it.
   */
  public static String lazyClassKeyName = "it.bravetro.app.view.main.MainViewModel";

  // Keeps a reference to the keyed class type
  static MainViewModel keepFieldType;
}
