/*
 * Holds the fully qualified class name of YourStoresViewModel that serves as the lazy map key for
 * KeyModule.provide, plus a field typed as that view model.
 */
package it.bravetro.app.view.yourstores.viewmodel;

public final class YourStoresViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Lazy class key for {@link it.bravetro.app.view.yourstores.viewmodel.YourStoresViewModel_HiltModules.KeyModule#provide()}.
   */
  public static String lazyClassKeyName = "it.bravetro.app.view.yourstores.viewmodel.YourStoresViewModel";

  static YourStoresViewModel keepFieldType;
}
