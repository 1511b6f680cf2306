package com.dravitro.wallet.gui.views.cardstack;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

/**
 * Shows the views of an adapter one above the other, each card overlapping the previous one, or
 * one after the other without overlap when forced linear.
 */
public class CardStack extends LinearLayout {

    /**
     * Part of a card covered by the next one.
     */
    private static final float OVERLAP = 0.7f;

    private BaseAdapter adapter;

    private boolean forceLinear;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            populate();
        }

        @Override
        public void onInvalidated() {
            populate();
        }
    };

    public CardStack(Context context) {
        this(context, null);
    }

    public CardStack(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setAdapter(BaseAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        populate();
    }

    public void setForceLinear(boolean forceLinear) {
        this.forceLinear = forceLinear;
        requestLayout();
    }

    private void populate() {
        removeAllViews();
        if (adapter != null) {
            for (int i = 0; i < adapter.getCount(); i++) {
                addView(adapter.getView(i, null, this));
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (!forceLinear) {
            // Each card is moved up over the previous one
            int offset = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                child.setTranslationY(-offset);
                offset += (int) (child.getHeight() * OVERLAP);
            }
        } else {
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).setTranslationY(0);
            }
        }
    }
}
