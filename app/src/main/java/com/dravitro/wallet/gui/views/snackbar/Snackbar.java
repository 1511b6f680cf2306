package com.dravitro.wallet.gui.views.snackbar;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.dravitro.wallet.gui.views.snackbar.layouts.SnackbarLayout;

/**
 * A short message shown at the bottom of an activity for a few seconds. Built with with() and the
 * chained setters, shown through SnackbarManager.
 */
public class Snackbar extends SnackbarLayout {

    /**
     * Time the message stays on screen.
     */
    private static final long DURATION_MILLIS = 3500;

    private final TextView textView;

    private final Runnable dismissRunnable = this::dismiss;

    private Snackbar(Context context) {
        super(context);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        textView = new TextView(context);
        addView(textView);
    }

    public static Snackbar with(Context context) {
        return new Snackbar(context);
    }

    public Snackbar text(@StringRes int textResId) {
        textView.setText(textResId);
        return this;
    }

    public Snackbar textColorResource(@ColorRes int colorResId) {
        textView.setTextColor(ContextCompat.getColor(getContext(), colorResId));
        return this;
    }

    public Snackbar colorResource(@ColorRes int colorResId) {
        setBackgroundColor(ContextCompat.getColor(getContext(), colorResId));
        return this;
    }

    /**
     * Colour of the action text. The message has no action button, so it changes nothing.
     */
    public Snackbar actionColorResource(@ColorRes int colorResId) {
        return this;
    }

    /**
     * Adds the message at the bottom of the activity content and removes it after a while.
     */
    void showIn(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        content.addView(this, params);
        postDelayed(dismissRunnable, DURATION_MILLIS);
    }

    public void dismiss() {
        removeCallbacks(dismissRunnable);
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
