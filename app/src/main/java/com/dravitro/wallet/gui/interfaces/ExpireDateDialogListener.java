package com.dravitro.wallet.gui.interfaces;

/**
 * Receives the expiry date picked in the expiry date dialog: month and year, 0 and 0 when no date
 * was picked, -1 and -1 when the date is in the past.
 */
public interface ExpireDateDialogListener {

    void dispatchExpireDateDialog(int month, int year);
}
