/*
 * Gives BindsModule's lazy map key as the view model's full class name, alongside a field of that
 * type.
 */
package it.bravetro.app.view.mipremio.viewmodel;

public final class MipremioFilterDialogViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "it.bravetro.app.view.mipremio.viewmodel.MipremioFilterDialogViewModel";

  static MipremioFilterDialogViewModel keepFieldType;
}
