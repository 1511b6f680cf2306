/*
 * Holds the class name string used as the lazy map key for the key-set entry.
 */
package it.bravetro.app.view.couponing;

public final class CouponListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static CouponListViewModel keepFieldType;

  public static String lazyClassKeyName = "it.bravetro.app.view.couponing.CouponListViewModel";
}
