package it.bravetro.app.view.main.viewmodel;

public final class HomeAgreementsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal HomeAgreementsViewModel's fully qualified name. A rename must update it.
   */
  public static String lazyClassKeyName = "it.bravetro.app.view.main.viewmodel.HomeAgreementsViewModel";

  // Keeps a reference to the keyed class type
  static HomeAgreementsViewModel keepFieldType;
}
