package it.bravetro.app.view.contactus.viewmodel;

// Keeps the view model class and its name for the lazy class key.
public final class CorporateDataViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static CorporateDataViewModel keepFieldType;

  /**
   * This is a literal string, so it must follow any rename or move of the class.
   */
  public static String lazyClassKeyName = "it.bravetro.app.view.contactus.viewmodel.CorporateDataViewModel";
}
