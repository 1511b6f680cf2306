package it.bravetro.app.view.main.viewmodel;

public final class HomeCardPlushRequestViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal HomeCardPlushRequestViewModel's fully qualified name. A rename must update it.
   */
  public static String lazyClassKeyName = "it.bravetro.app.view.main.viewmodel.HomeCardPlushRequestViewModel";

  // Keeps a reference to the keyed class type
  static HomeCardPlushRequestViewModel keepFieldType;
}
