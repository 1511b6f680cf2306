/*
 * Spaces the items of a list that uses a LinearLayoutManager so that the ends along the scroll
 * direction get the full space and each inner side gets half. Two halves meet in every gap. The
 * cross direction gets the full space on both sides of every item. The cast throws for any layout
 * manager that is not a LinearLayoutManager.
 */
package it.bravetro.app.view.widget.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    protected final int spaceHorizontal;
    protected final int spaceVertical;

    public SpacesItemDecoration(final int space) {

        this(space, space);
    }

    public SpacesItemDecoration(final int spaceHorizontal, final int spaceVertical){

        this.spaceHorizontal = spaceHorizontal;
        this.spaceVertical = spaceVertical;
    }

    @Override
    public void getItemOffsets(final Rect outRect, final View view, final RecyclerView parent, final RecyclerView.State state) {

        final int position = parent.getChildLayoutPosition(view);
        final boolean isFirst = position == 0;
        // The end check uses the adapter's item count, so only the item at count minus one takes
        // the full end space.
        final boolean isLast = position == parent.getAdapter().getItemCount() - 1;

        final LinearLayoutManager linearLayoutManager = LinearLayoutManager.class.cast(parent.getLayoutManager());

        switch (linearLayoutManager.getOrientation()) {

            case LinearLayoutManager.HORIZONTAL:
                // Integer halving means that with spaceHorizontal 10 the gap between items is
                // 5+5=10 and the ends get 10, while an odd value such as 9 gives 4+4=8 between
                // items and 9 at the ends.
                outRect.left = (isFirst) ? spaceHorizontal : spaceHorizontal / 2;
                outRect.right = (isLast) ? spaceHorizontal : spaceHorizontal / 2;
                outRect.bottom = spaceVertical;
                outRect.top = spaceVertical;

                break;

            case LinearLayoutManager.VERTICAL:
                outRect.left = spaceHorizontal;
                outRect.right = spaceHorizontal;
                // Vertical lists halve spaceVertical in the same way, so an odd value leaves inner
                // gaps one pixel short of the value used at the top and bottom of the list.
                outRect.bottom = (isLast) ? spaceVertical : spaceVertical / 2;
                outRect.top = (isFirst) ? spaceVertical : spaceVertical / 2;

                break;
        }
    }
}
