package com.dravitro.wallet.gui.views.snackbar;

import android.app.Activity;

/**
 * Keeps at most one snackbar on screen: showing a new one dismisses the current one.
 */
public class SnackbarManager {

    private static Snackbar currentSnackbar;

    private SnackbarManager() {
    }

    public static void show(Snackbar snackbar, Activity activity) {
        dismiss();
        currentSnackbar = snackbar;
        snackbar.showIn(activity);
    }

    public static void dismiss() {
        if (currentSnackbar != null) {
            currentSnackbar.dismiss();
            currentSnackbar = null;
        }
    }
}
