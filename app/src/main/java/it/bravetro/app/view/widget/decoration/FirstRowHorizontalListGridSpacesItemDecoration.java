/*
 * Sets spacing offsets for items of a RecyclerView laid out by a GridLayoutManager, with adapter
 * position 0 kept out of the grid math. getItemOffsets reads the span count and the item's adapter
 * position, then sends position 0 to manageHorizontalListElement and every other position to
 * manageGridElement. Before that call, normalizePosition shifts the position down by one so the
 * grid counts from the item after position 0. With any other layout manager, no offset is set.
 */
package it.bravetro.app.view.widget.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class FirstRowHorizontalListGridSpacesItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Gap in pixels shared out across columns; it is also used between rows.
     */
    private int spacing;
    private final boolean includeEdge;

    public FirstRowHorizontalListGridSpacesItemDecoration(final int spacing, final boolean includeEdge) {
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(final Rect outRect, final View view,
                               final RecyclerView parent, final RecyclerView.State state) {

        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            final int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
            final int position = parent.getChildAdapterPosition(view);

            // The first item hosts the horizontal list; grid items follow it
            if (position == 0) {
                manageHorizontalListElement(outRect, parent, spanCount, position);
            } else {
                manageGridElement(outRect, parent, spanCount, normalizePosition(position));
            }
        }
    }

    private void manageGridElement(Rect outRect, RecyclerView parent, int spanCount, int itemPosition) {

        // Column of the shifted index; with spanCount 3, adapter position 5 becomes index 4, so
        // column 1.
        final int column = itemPosition % spanCount;

        if (includeEdge) {
            // With spanCount 3 and spacing 12, columns get left/right of 12/4, 8/8 and 4/12, so
            // outer edges get the full 12 and each inner gap is 4+8=12; multiplying before
            // dividing keeps the integer rounding small.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;

            // Only the first grid row gets top space; later rows are spaced by the bottom of the
            // row above.
            if (itemPosition < spanCount) {
                outRect.top = spacing;
            }

            outRect.bottom = spacing;

        } else {
            // Same example without edges gives 0/8, 4/4 and 8/0: outer edges get nothing and each
            // inner gap still adds up to 12.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;

            // Top space goes on every row except the first grid row, so space appears only between
            // rows.
            if (itemPosition >= spanCount) {
                outRect.top = spacing;
            }
        }
    }

    private void manageHorizontalListElement(Rect outRect, RecyclerView parent, int spanCount, int itemPosition) {}

    /**
     * Maps adapter position 1 to grid index 0, so the first item after position 0 lands in column
     * 0 of the first row.
     */
    private int normalizePosition(final int position) {
        return position - 1;
    }
}
