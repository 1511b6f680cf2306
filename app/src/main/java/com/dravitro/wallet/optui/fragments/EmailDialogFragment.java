/*
 * Builds a plain message dialog with a single OK button, with no arguments or state kept across
 * recreation.
 */
package com.dravitro.wallet.optui.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

import com.dravitro.wallet.optui.R;

/**
 * Tells the user that a verification email was sent.
 */
public class EmailDialogFragment extends DialogFragment {

    /**
     * Android recreates fragments through a public no-argument constructor, so this one must stay.
     */
    public EmailDialogFragment() {
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A positive button with a null listener just dismisses the dialog.
        return new AlertDialog.Builder(getActivity())
                .setMessage(R.string.dlg_text_email)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
