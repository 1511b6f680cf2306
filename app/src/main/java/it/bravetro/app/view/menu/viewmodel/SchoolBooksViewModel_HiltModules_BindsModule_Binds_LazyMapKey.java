/*
 * Ties the lazy class key's name string to a static field of type SchoolBooksViewModel.
 */
package it.bravetro.app.view.menu.viewmodel;

public final class SchoolBooksViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static SchoolBooksViewModel keepFieldType;

  public static String lazyClassKeyName = "it.bravetro.app.view.menu.viewmodel.SchoolBooksViewModel";
}
