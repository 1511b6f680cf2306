/*
 * Keeps at most one blocking progress dialog and offers short toasts for fragments outside the
 * framework screens. Each helper first checks getContext(), so a call made while the fragment is
 * detached does nothing. Showing a new dialog replaces the old one, and onDestroyView dismisses
 * whatever is still up.
 */
package com.dravitro.wallet.gui.fragments.base;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import com.dravitro.wallet.gui.R;
import com.dravitro.wallet.optui.fragments.FragmentLifecycleListener;

/**
 * Base of the plain (non framework) wallet fragments: progress dialog and toasts.
 */
public abstract class AbstractFragment extends Fragment {

    /**
     * Told when the fragment has created its view, null when nobody listens.
     */
    protected FragmentLifecycleListener lifecycleListener;

    /**
     * Name of the screen.
     */
    protected final String name;

    /**
     * The one dialog this fragment owns, or null when none is showing; only showProgressDialog
     * sets it, and closeProgressDialog clears it.
     */
    private Dialog progressDialog;

    public AbstractFragment(String name) {
        super();
        this.name = name;
    }

    @Override
    public void onDestroyView() {
        // Close before the view goes away, so the dialog does not stay on screen after the view is
        // gone.
        closeProgressDialog();
        super.onDestroyView();
    }

    public void showProgressDialog(@StringRes int messageResId) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        // Dismiss any dialog already showing, so two dialogs never stack and the old one is not
        // lost from the field.
        closeProgressDialog();

        progressDialog = new Dialog(context);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(R.layout.dialog_loading);
        // If dialog_loading has no tw_loading view, the dialog still shows, just without a
        // message.
        TextView messageTextView = progressDialog.findViewById(R.id.tw_loading);
        if (messageTextView != null) {
            messageTextView.setText(messageResId);
        }
        // Not cancelable by the user, so each show needs a matching closeProgressDialog or view
        // destruction.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public void closeProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * Both toast overloads skip silently when detached, so a callback that arrives late shows
     * nothing.
     */
    public void showToast(String message) {
        Context context = getContext();
        if (context != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    public void showToast(@StringRes int messageResId) {
        Context context = getContext();
        if (context != null) {
            Toast.makeText(context, messageResId, Toast.LENGTH_SHORT).show();
        }
    }
}
