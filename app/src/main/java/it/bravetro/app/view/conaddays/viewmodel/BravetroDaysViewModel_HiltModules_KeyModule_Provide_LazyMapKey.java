package it.bravetro.app.view.conaddays.viewmodel;

// Keeps the view model class and its name for the lazy class key.
public final class BravetroDaysViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static BravetroDaysViewModel keepFieldType;

  /**
   * This is a literal string, so it must follow any rename or move of the class.
   */
  public static String lazyClassKeyName = "it.bravetro.app.view.conaddays.viewmodel.BravetroDaysViewModel";
}
