/*
 * A ListView that reports the full height of all its items when measured, so it takes as much room
 * as its content and leaves scrolling to whatever contains it.
 */
package com.dravitro.wallet.gui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

public class StaticListView extends ListView {
    // ==== CONSTRUCTORS ====
    public StaticListView(Context context) {
        super(context);
    }

    public StaticListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StaticListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // ==== View METHODS ====
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // measure with the largest possible height so that every item is laid out
        int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        // MeasureSpec keeps its mode in the top two bits, so shifting right by two gives the
        // largest size an AT_MOST spec can carry.
        super.onMeasure(widthMeasureSpec, expandSpec);
        // Copying the measured height into the layout params fixes the view at that height when
        // the parent lays it out.
        getLayoutParams().height = getMeasuredHeight();
    }
}
