/*
 * Names the class-name string behind the lazy key of the StoreDetailViewModel binding.
 */
package it.bravetro.app.view.yourstores.viewmodel;

public final class StoreDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static StoreDetailViewModel keepFieldType;

  public static String lazyClassKeyName = "it.bravetro.app.view.yourstores.viewmodel.StoreDetailViewModel";
}
