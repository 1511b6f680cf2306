/*
 * Supplies CoripetDashboardAnimationViewModel's qualified name as the binds module's lazy map key,
 * alongside a static field of that type.
 */
package it.bravetro.app.view.sustainability.viewmodel;

public final class CoripetDashboardAnimationViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static CoripetDashboardAnimationViewModel keepFieldType;

  public static String lazyClassKeyName = "it.bravetro.app.view.sustainability.viewmodel.CoripetDashboardAnimationViewModel";
}
