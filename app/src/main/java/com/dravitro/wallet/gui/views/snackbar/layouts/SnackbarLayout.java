/*
 * LinearLayout that caps its measured size. onMeasure lowers the size in each incoming MeasureSpec
 * to mMaxWidth or mMaxHeight when the cap is smaller, keeps the original mode, and then lets
 * LinearLayout measure with the capped specs. Each setter stores a new cap and requests a layout
 * so the cap applies on the next pass.
 */
package com.dravitro.wallet.gui.views.snackbar.layouts;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class SnackbarLayout extends LinearLayout {

    /**
     * Integer.MAX_VALUE means no cap, since no spec size can exceed it.
     */
    private int mMaxWidth = Integer.MAX_VALUE;
    private int mMaxHeight = Integer.MAX_VALUE;

    public SnackbarLayout(Context context) {
        super(context);
    }

    public SnackbarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SnackbarLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // Example: an AT_MOST spec of 1080 with mMaxWidth 600 becomes AT_MOST 600, while a spec of
        // 500 is left unchanged.
        if (mMaxWidth < widthSize) {
            int widthMode = MeasureSpec.getMode(widthMeasureSpec);
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(mMaxWidth, widthMode);
        }
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        if (mMaxHeight < heightSize) {
            int heightMode = MeasureSpec.getMode(heightMeasureSpec);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(mMaxHeight, heightMode);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setMaxWidth(int pWidth) {
        mMaxWidth = pWidth;
        requestLayout();
    }

    public void setMaxHeight(int mMaxHeight) {
        this.mMaxHeight = mMaxHeight;
        requestLayout();
    }

}
