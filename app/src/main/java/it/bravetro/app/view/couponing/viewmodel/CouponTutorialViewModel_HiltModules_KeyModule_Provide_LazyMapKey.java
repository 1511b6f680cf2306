/*
 * Records the view-model class name that lazily keys the key-module map entry.
 */
package it.bravetro.app.view.couponing.viewmodel;

public final class CouponTutorialViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static CouponTutorialViewModel keepFieldType;

  public static String lazyClassKeyName = "it.bravetro.app.view.couponing.viewmodel.CouponTutorialViewModel";
}
