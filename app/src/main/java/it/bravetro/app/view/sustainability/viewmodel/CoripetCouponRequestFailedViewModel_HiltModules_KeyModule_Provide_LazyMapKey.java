/*
 * Carries the lazy key string for the key-set entry, CoripetCouponRequestFailedViewModel's
 * qualified name, with a static field of that type.
 */
package it.bravetro.app.view.sustainability.viewmodel;

public final class CoripetCouponRequestFailedViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static CoripetCouponRequestFailedViewModel keepFieldType;

  public static String lazyClassKeyName = "it.bravetro.app.view.sustainability.viewmodel.CoripetCouponRequestFailedViewModel";
}
