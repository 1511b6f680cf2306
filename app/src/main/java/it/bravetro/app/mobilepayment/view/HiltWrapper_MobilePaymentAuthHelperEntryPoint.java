/*
 * Hilt entry-point interface that inherits every method of MobilePaymentAuthHelperEntryPoint and
 * adds none.
 */
package it.bravetro.app.mobilepayment.view;

public interface HiltWrapper_MobilePaymentAuthHelperEntryPoint extends MobilePaymentAuthHelperEntryPoint {
}
