/*
 * Spaces the items of a list that uses a LinearLayoutManager, leaving no space before the first
 * item or after the last along the scroll direction. The cross direction gets the same padding on
 * both sides of every item. The layout manager is cast with Class.cast, so any other manager
 * throws ClassCastException; GridLayoutManager passes because it extends LinearLayoutManager.
 */
package it.bravetro.app.view.widget.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class InternalBothNoFinalSpacesItemDecoration extends RecyclerView.ItemDecoration {

    protected final int spaceHorizontal;
    protected final int spaceVertical;

    public InternalBothNoFinalSpacesItemDecoration(final int space) {

        this(space, space);
    }

    public InternalBothNoFinalSpacesItemDecoration(final int spaceHorizontal, final int spaceVertical) {

        this.spaceHorizontal = spaceHorizontal;
        this.spaceVertical = spaceVertical;
    }

    @Override
    public void getItemOffsets(final Rect outRect, final View view, final RecyclerView parent, final RecyclerView.State state) {

        // A list with a single item marks it as both first and last, so it gets 0 at both ends
        // along the scroll axis.
        final int position = parent.getChildLayoutPosition(view);
        final boolean isFirst = position == 0;
        final boolean isLast = position == parent.getAdapter().getItemCount() - 1;

        final LinearLayoutManager linearLayoutManager = LinearLayoutManager.class.cast(parent.getLayoutManager());

        switch (linearLayoutManager.getOrientation()) {

            case LinearLayoutManager.HORIZONTAL:
                // Each inner gap gets space from both neighbours, so with spaceHorizontal 8 items
                // sit 16 apart and the outer ends get 0.
                outRect.left = (isFirst) ? 0: spaceHorizontal;
                outRect.right = (isLast) ? 0 : spaceHorizontal;
                outRect.bottom = spaceVertical;
                outRect.top = spaceVertical;

                break;

            case LinearLayoutManager.VERTICAL:
                outRect.left = spaceHorizontal;
                outRect.right = spaceHorizontal;
                // Vertical lists use the same rule on top and bottom: the gap between rows is
                // twice spaceVertical, and the list ends get 0.
                outRect.bottom = (isLast) ? 0 : spaceVertical;
                outRect.top = (isFirst) ? 0 : spaceVertical;

                break;
        }
    }
}
