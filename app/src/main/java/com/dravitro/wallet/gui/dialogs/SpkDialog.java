/*
 * Collects the title, message, cancelable flag, message color and up to two buttons, then builds
 * and shows an androidx AlertDialog in show(). The buttons are first added with null listeners,
 * and their click handlers are replaced once the dialog is shown. As a result, pressing a button
 * no longer closes the dialog by itself: the SpkDialog listener receives the dialog and must
 * dismiss it. A button with no listener just dismisses.
 */
package com.dravitro.wallet.gui.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

/**
 * Builder of the wallet's message dialogs. A button hands the dialog to its listener, which
 * decides when to dismiss it.
 */
public class SpkDialog {

    private final Context context;

    private final AlertDialog.Builder builder;

    /**
     * Null leaves the theme's message color unchanged.
     */
    private Integer messageColor;

    private CharSequence positiveText;
    private OnClickListener positiveListener;

    private CharSequence negativeText;
    private OnClickListener negativeListener;

    /**
     * Instances come only from create, which starts the builder chain.
     */
    private SpkDialog(Context context) {
        this.context = context;
        this.builder = new AlertDialog.Builder(context);
    }

    public static SpkDialog create(Context context) {
        return new SpkDialog(context);
    }

    public SpkDialog setTitle(String title) {
        builder.setTitle(title);
        return this;
    }

    public SpkDialog setMessage(String message) {
        builder.setMessage(message);
        return this;
    }

    public SpkDialog setMessage(@StringRes int messageResId) {
        builder.setMessage(messageResId);
        return this;
    }

    public SpkDialog setMessageColor(int color) {
        this.messageColor = color;
        return this;
    }

    public SpkDialog setCancelable(boolean cancelable) {
        builder.setCancelable(cancelable);
        return this;
    }

    public SpkDialog setPositiveButton(String text, OnClickListener listener) {
        this.positiveText = text;
        this.positiveListener = listener;
        return this;
    }

    public SpkDialog setPositiveButton(@StringRes int textResId, OnClickListener listener) {
        return setPositiveButton(context.getString(textResId), listener);
    }

    public SpkDialog setNegativeButton(String text, OnClickListener listener) {
        this.negativeText = text;
        this.negativeListener = listener;
        return this;
    }

    public SpkDialog setNegativeButton(@StringRes int textResId, OnClickListener listener) {
        return setNegativeButton(context.getString(textResId), listener);
    }

    public AlertDialog show() {
        // A button appears only when its text was set; a listener set without text is never used.
        if (positiveText != null) {
            builder.setPositiveButton(positiveText, null);
        }
        if (negativeText != null) {
            builder.setNegativeButton(negativeText, null);
        }
        final AlertDialog dialog = builder.create();
        dialog.show();

        // getButton returns the buttons only after show(), so binding must come after it. A button
        // that was never added comes back null and is skipped.
        bind(dialog, DialogInterface.BUTTON_POSITIVE, positiveListener);
        bind(dialog, DialogInterface.BUTTON_NEGATIVE, negativeListener);
        // The color is applied after show() because the message view is looked up in the shown
        // dialog; a missing view leaves the color unchanged.
        if (messageColor != null) {
            TextView messageView = dialog.findViewById(android.R.id.message);
            if (messageView != null) {
                messageView.setTextColor(messageColor);
            }
        }
        return dialog;
    }

    private static void bind(final AlertDialog dialog, int which, final OnClickListener listener) {
        Button button = dialog.getButton(which);
        if (button != null) {
            button.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onClick(dialog);
                } else {
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * Told when a button of the dialog is pressed.
     */
    public interface OnClickListener {
        void onClick(AlertDialog dialog);
    }
}
