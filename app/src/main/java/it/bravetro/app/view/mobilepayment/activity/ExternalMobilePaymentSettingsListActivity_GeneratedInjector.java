/*
 * Declares the method a component implements to fill in the settings list activity's fields.
 */
package it.bravetro.app.view.mobilepayment.activity;

public interface ExternalMobilePaymentSettingsListActivity_GeneratedInjector {
  void injectExternalMobilePaymentSettingsListActivity(
      ExternalMobilePaymentSettingsListActivity activity);
}
