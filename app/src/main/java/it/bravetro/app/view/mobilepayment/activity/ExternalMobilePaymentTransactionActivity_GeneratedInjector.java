/*
 * Declares the method a component implements to fill in the transaction activity's fields.
 */
package it.bravetro.app.view.mobilepayment.activity;

public interface ExternalMobilePaymentTransactionActivity_GeneratedInjector {
  void injectExternalMobilePaymentTransactionActivity(
      ExternalMobilePaymentTransactionActivity activity);
}
