/*
 * Stores CoripetCouponRequestFailedViewModel's fully qualified name as the binds entry's lazy key
 * string, next to a static field typed as that view model.
 */
package it.bravetro.app.view.sustainability.viewmodel;

public final class CoripetCouponRequestFailedViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static CoripetCouponRequestFailedViewModel keepFieldType;

  public static String lazyClassKeyName = "it.bravetro.app.view.sustainability.viewmodel.CoripetCouponRequestFailedViewModel";
}
