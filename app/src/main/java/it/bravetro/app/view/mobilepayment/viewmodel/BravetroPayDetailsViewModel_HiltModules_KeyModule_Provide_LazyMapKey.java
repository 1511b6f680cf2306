/*
 * Holds the details view model's class name as the lazy key for its KeyModule entry.
 */
package it.bravetro.app.view.mobilepayment.viewmodel;

public final class BravetroPayDetailsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static BravetroPayDetailsViewModel keepFieldType;

  public static String lazyClassKeyName = "it.bravetro.app.view.mobilepayment.viewmodel.BravetroPayDetailsViewModel";
}
