package it.bravetro.app.view.contactus.viewmodel;

// Keeps the view model class and its name for the lazy class key.
public final class ContactUsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ContactUsViewModel keepFieldType;

  /**
   * This is a literal string, so it must follow any rename or move of the class.
   */
  public static String lazyClassKeyName = "it.bravetro.app.view.contactus.viewmodel.ContactUsViewModel";
}
