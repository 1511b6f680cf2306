/*
 * Shows a fixed Italian title and question with OK and cancel buttons. OK reports
 * RefuseType.GENERIC, the only type this dialog ever produces, to the listener when one is set.
 * Either button closes the dialog, as AlertDialog buttons do after their click.
 */
package com.dravitro.wallet.gui.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.dravitro.wallet.api.messages.enums.RefuseType;

/**
 * Asks whether to refuse the transaction; confirming tells the listener the refusal type.
 */
public class RefuseTransactionDialog extends AlertDialog {

    private OnChoiceListener onChoiceListener;

    public RefuseTransactionDialog(Context context) {
        super(context);
        setTitle("Rifiuta transazione");
        setMessage("Vuoi rifiutare la transazione?");
        setButton(DialogInterface.BUTTON_POSITIVE, context.getString(android.R.string.ok), new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (onChoiceListener != null) {
                    onChoiceListener.dispatchChoiceEvent(RefuseType.GENERIC);
                }
            }
        });
        // The cast selects the DialogInterface.OnClickListener overload of setButton. A null
        // listener makes cancel simply dismiss the dialog.
        setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(android.R.string.cancel), (OnClickListener) null);
    }

    public void setOnChoiceListener(OnChoiceListener onChoiceListener) {
        this.onChoiceListener = onChoiceListener;
    }

    /**
     * Told the refusal chosen.
     */
    public interface OnChoiceListener {
        void dispatchChoiceEvent(RefuseType choice);
    }
}
