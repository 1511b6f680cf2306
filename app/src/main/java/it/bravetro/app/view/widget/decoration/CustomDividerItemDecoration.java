/*
 * Reserves space after each list item and paints the drawable into that space. getItemOffsets and
 * onDraw both ask hasDivider, so space is reserved and painted for the same items. The strip goes
 * below the item in vertical orientation and to its right otherwise. The drawable's intrinsic
 * height or width sets how thick it is, and without a drawable no space is reserved and nothing is
 * drawn.
 */
package it.bravetro.app.view.widget.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws the drawable between the items of a linear list, in the given orientation. With
 * showLastElement false no divider follows the last item.
 */
public class CustomDividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Compared only against LinearLayoutManager.VERTICAL; any other value lays the dividers out
     * horizontally.
     */
    private final int orientation;

    @Nullable
    private Drawable drawable;

    private boolean showLastElement = true;

    /**
     * Reused by onDraw for every child, so no Rect is allocated per item per frame.
     */
    private final Rect bounds = new Rect();

    public CustomDividerItemDecoration(Context context, int orientation) {
        this.orientation = orientation;
    }

    @Nullable
    public Drawable getDrawable() {
        return drawable;
    }

    public void setDrawable(@NonNull Drawable drawable) {
        this.drawable = drawable;
    }

    public boolean getShowLastElement() {
        return showLastElement;
    }

    public void setShowLastElement(boolean showLastElement) {
        this.showLastElement = showLastElement;
    }

    /**
     * Example: with 5 items and showLastElement false, position 4 gets no divider. Without an
     * adapter the count is 0, so only a child reporting position -1 is excluded.
     */
    private boolean hasDivider(View view, RecyclerView parent) {
        if (drawable == null) {
            return false;
        }
        int position = parent.getChildAdapterPosition(view);
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        return showLastElement || position != count - 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        if (!hasDivider(view, parent)) {
            outRect.setEmpty();
        } else if (orientation == LinearLayoutManager.VERTICAL) {
            // Thickness equals the drawable's intrinsic height, and onDraw paints into exactly
            // this strip.
            outRect.set(0, 0, 0, drawable.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, drawable.getIntrinsicWidth(), 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (drawable == null || parent.getLayoutManager() == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(child, parent)) {
                continue;
            }
            // These bounds include the decoration offsets and margins, so their bottom or right
            // edge is the far side of the reserved strip.
            parent.getDecoratedBoundsWithMargins(child, bounds);
            if (orientation == LinearLayoutManager.VERTICAL) {
                // Adding the translation keeps the divider on its item while the item is animated.
                // Example: bounds.bottom 300, translationY 20.4 and intrinsic height 2 draw from
                // 318 to 320.
                int bottom = bounds.bottom + Math.round(child.getTranslationY());
                // Spans the list's width inside its padding, not only the item's own width.
                drawable.setBounds(parent.getPaddingLeft(), bottom - drawable.getIntrinsicHeight(),
                        parent.getWidth() - parent.getPaddingRight(), bottom);
            } else {
                int right = bounds.right + Math.round(child.getTranslationX());
                drawable.setBounds(right - drawable.getIntrinsicWidth(), parent.getPaddingTop(),
                        right, parent.getHeight() - parent.getPaddingBottom());
            }
            drawable.draw(canvas);
        }
    }
}
