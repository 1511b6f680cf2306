/*
 * Holds the ViewModel's full class name as the lazy map key for the binding, plus a field typed to
 * that class.
 */
package it.bravetro.app.view.mobilepayment.viewmodel;

public final class BravetroPayTransactionAlertViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static BravetroPayTransactionAlertViewModel keepFieldType;

  public static String lazyClassKeyName = "it.bravetro.app.view.mobilepayment.viewmodel.BravetroPayTransactionAlertViewModel";
}
