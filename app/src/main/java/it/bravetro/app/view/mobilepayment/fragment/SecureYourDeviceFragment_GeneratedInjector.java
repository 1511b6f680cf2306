/*
 * Declares one hook by which a component injects SecureYourDeviceFragment's fields.
 */
package it.bravetro.app.view.mobilepayment.fragment;

public interface SecureYourDeviceFragment_GeneratedInjector {
  void injectSecureYourDeviceFragment(SecureYourDeviceFragment secureYourDeviceFragment);
}
