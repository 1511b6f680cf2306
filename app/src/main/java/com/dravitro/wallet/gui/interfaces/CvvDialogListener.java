package com.dravitro.wallet.gui.interfaces;

import com.dravitro.wallet.gui.dialogs.InsertCvvDialog;

/**
 * Receives the CVV saved in a CVV dialog.
 */
public interface CvvDialogListener {

    void onSave(String cvv, InsertCvvDialog dialog);
}
