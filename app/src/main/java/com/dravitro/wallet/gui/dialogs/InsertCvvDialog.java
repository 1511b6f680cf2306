/*
 * Builds its layout in code: the card alias as a heading, a numeric masked CVV field and an OK
 * button, all padded by 16dp. OK only notifies the listener set with setListener. The dialog
 * neither checks the CVV nor dismisses itself, and with no listener set, OK does nothing.
 */
package com.dravitro.wallet.gui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Asks for the CVV of a card, shown with the card alias. OK tells the listener, which reads the
 * CVV with getCvv and dismisses the dialog.
 */
public class InsertCvvDialog extends Dialog {

    private final EditText editCvv;

    private OnCvvDialogClosedListener listener;

    public InsertCvvDialog(Context context, String alias) {
        super(context);

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // Converts 16dp to pixels. A density of 2.0 gives 32 px, while 1.33 gives 21.28, which the
        // cast truncates to 21.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);

        TextView title = new TextView(context);
        title.setText(alias);
        layout.addView(title);

        editCvv = new EditText(context);
        editCvv.setHint("CVV");
        editCvv.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // At most 4 digits can be typed. getCvv returns whatever was entered, including fewer
        // digits or an empty string.
        editCvv.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
        layout.addView(editCvv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        Button buttonOk = new Button(context);
        buttonOk.setText(android.R.string.ok);
        buttonOk.setOnClickListener(v -> {
            if (listener != null) {
                listener.dispatchCvvDialogClosed();
            }
        });
        layout.addView(buttonOk);

        setContentView(layout);
    }

    public String getCvv() {
        return editCvv.getText().toString();
    }

    public void setListener(OnCvvDialogClosedListener listener) {
        this.listener = listener;
    }

    /**
     * Told when the CVV is confirmed.
     */
    public interface OnCvvDialogClosedListener {
        void dispatchCvvDialogClosed();
    }
}
