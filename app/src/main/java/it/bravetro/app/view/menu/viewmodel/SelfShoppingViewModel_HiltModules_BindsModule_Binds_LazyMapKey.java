/*
 * Ties the lazy class key's name string to a static field of type SelfShoppingViewModel.
 */
package it.bravetro.app.view.menu.viewmodel;

public final class SelfShoppingViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static SelfShoppingViewModel keepFieldType;

  public static String lazyClassKeyName = "it.bravetro.app.view.menu.viewmodel.SelfShoppingViewModel";
}
