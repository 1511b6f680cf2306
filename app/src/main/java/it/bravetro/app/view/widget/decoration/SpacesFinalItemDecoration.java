/*
 * Adds space only before the first item and after the last item of a list that uses a
 * LinearLayoutManager, along its scroll direction. Inner items get 0 on those sides, and the
 * cross-direction sides are left as passed in. A single item is both first and last, so it gets
 * both values. Any layout manager that is not a LinearLayoutManager makes the cast throw.
 */
package it.bravetro.app.view.widget.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SpacesFinalItemDecoration extends RecyclerView.ItemDecoration {

    protected final int spaceFirst;
    protected final int spaceLast;

    public SpacesFinalItemDecoration(final int space) {

        this(space, space);
    }

    public SpacesFinalItemDecoration(final int spaceFirst, final int spaceLast) {

        this.spaceFirst = spaceFirst;
        this.spaceLast = spaceLast;
    }

    @Override
    public void getItemOffsets(final Rect outRect, final View view, final RecyclerView parent, final RecyclerView.State state) {

        final int position = parent.getChildLayoutPosition(view);

        final boolean isFirst = position == 0;
        final boolean isLast = position == parent.getAdapter().getItemCount() - 1;

        final LinearLayoutManager linearLayoutManager = LinearLayoutManager.class.cast(parent.getLayoutManager());

        switch (linearLayoutManager.getOrientation()) {

            case LinearLayoutManager.HORIZONTAL:

                // With spaceFirst 16 and spaceLast 24 in a horizontal list, the first item gets
                // left 16, the last gets right 24, and every other item gets 0 on both.
                outRect.left = (isFirst) ? spaceFirst: 0;
                outRect.right = (isLast) ? spaceLast : 0;
                break;

            case LinearLayoutManager.VERTICAL:

                // Vertical lists apply the same two values to the top of the first item and the
                // bottom of the last.
                outRect.top = (isFirst) ? spaceFirst: 0;
                outRect.bottom = (isLast) ? spaceLast : 0;
                break;
        }
    }
}
