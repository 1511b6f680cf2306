/*
 * Ties a Snackbar to list scrolling: the given view is cast to RecyclerView, and any scroll state
 * change dismisses the snackbar.
 */
package com.dravitro.wallet.gui.views.snackbar;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

class RecyclerUtil {
    static void setScrollListener(final Snackbar snackbar, View view) {
        // Throws ClassCastException if the view is not a RecyclerView.
        RecyclerView listView = (RecyclerView) view;
        // This setter replaces any listener set earlier the same way.
        listView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                snackbar.dismiss();
            }
        });
    }
}
