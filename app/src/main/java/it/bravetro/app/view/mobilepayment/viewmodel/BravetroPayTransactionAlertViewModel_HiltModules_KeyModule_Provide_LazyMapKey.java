/*
 * Gives the ViewModel's full class name as a string for the KeyModule entry's lazy key, next to a
 * field typed to that class.
 */
package it.bravetro.app.view.mobilepayment.viewmodel;

public final class BravetroPayTransactionAlertViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static BravetroPayTransactionAlertViewModel keepFieldType;

  public static String lazyClassKeyName = "it.bravetro.app.view.mobilepayment.viewmodel.BravetroPayTransactionAlertViewModel";
}
