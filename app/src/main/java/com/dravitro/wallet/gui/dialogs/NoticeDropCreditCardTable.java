package com.dravitro.wallet.gui.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.dravitro.wallet.Sparkling18;
import com.dravitro.wallet.managers.preferences.impl.DropCreditCardTablePreference;

/**
 * Tells the user that the cards saved on the device were removed and have to be added again.
 * Once read, the notice is not shown again.
 */
public class NoticeDropCreditCardTable extends AlertDialog {

    public NoticeDropCreditCardTable(Context context) {
        super(context);
        setMessage("Le carte salvate sul dispositivo sono state rimosse: aggiungile di nuovo al wallet.");
        setButton(DialogInterface.BUTTON_POSITIVE, context.getString(android.R.string.ok), new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Sparkling18.coreManager.preferencesManager.store(false, new DropCreditCardTablePreference());
            }
        });
    }
}
