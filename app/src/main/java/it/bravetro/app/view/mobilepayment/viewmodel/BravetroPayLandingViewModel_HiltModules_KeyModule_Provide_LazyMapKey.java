/*
 * Holds the landing view model's class name as the lazy key for its KeyModule entry.
 */
package it.bravetro.app.view.mobilepayment.viewmodel;

public final class BravetroPayLandingViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static BravetroPayLandingViewModel keepFieldType;

  public static String lazyClassKeyName = "it.bravetro.app.view.mobilepayment.viewmodel.BravetroPayLandingViewModel";
}
