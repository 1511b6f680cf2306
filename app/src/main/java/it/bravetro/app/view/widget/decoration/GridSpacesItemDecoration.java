/*
 * Spaces the items of a RecyclerView evenly when it uses a GridLayoutManager, with an optional top
 * value for the first row and an optional bottom value for the last row. getItemOffsets works out
 * each item's column and row from its adapter position and the span count. getRowCount supplies
 * the total row count so the last row can be found. Side offsets follow the includeEdge rule, and
 * the first-row and last-row values apply only when edges are included. With any other layout
 * manager, nothing is set.
 */
package it.bravetro.app.view.widget.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridSpacesItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * A value of 0 here and in endRowSpacingBottom means unset, which is the case under the
     * two-argument constructor; the code then uses spacing instead.
     */
    private int firstRowSpacingTop;
    private int endRowSpacingBottom;
    private int spacing;
    private final boolean includeEdge;

    public GridSpacesItemDecoration(final int spacing, final boolean includeEdge) {
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    public GridSpacesItemDecoration(final int firstRowSpacingTop, final int lastRowSpacingBottom,
                                    final int spacing, final boolean includeEdge) {
        this.firstRowSpacingTop = firstRowSpacingTop;
        this.endRowSpacingBottom = lastRowSpacingBottom;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(final Rect outRect, final View view,
                               final RecyclerView parent, final RecyclerView.State state) {

        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            final int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
            final int position = parent.getChildAdapterPosition(view);
            final int column = position % spanCount;
            // With 7 items and spanCount 3, getRowCount gives 3, so position 6 sits in row 2 and
            // is the end row; with no adapter, rowLength is 0 and no row counts as the end row.
            final int childRow = position / spanCount;
            final int rowLength = getRowCount(parent, spanCount);
            final boolean isFirstRow = childRow == 0;
            final boolean isEndRow = childRow == rowLength - 1;

            if (includeEdge) {
                // Each inner gap is split so the two sides add up to spacing while the outer edges
                // get the full value; with spanCount 3 and spacing 12 the columns get 12/4, 8/8
                // and 4/12.
                outRect.left = spacing - column * spacing / spanCount;
                outRect.right = (column + 1) * spacing / spanCount;

                // With a first-row value set, the first row uses it and every later row also gets
                // spacing on top, which adds to the bottom spacing of the row above.
                if (firstRowSpacingTop != 0) {
                    if (isFirstRow) {
                        outRect.top = firstRowSpacingTop;
                    } else {
                        outRect.top = spacing;
                    }
                } else if (position < spanCount) {
                    outRect.top = spacing;
                }

                if (isEndRow) {
                    // The last row takes endRowSpacingBottom unless it is 0, in which case it
                    // falls back to spacing.
                    outRect.bottom = endRowSpacingBottom != 0 ? endRowSpacingBottom : spacing;
                } else {
                    outRect.bottom = spacing;
                }

            } else {
                // Without edges, the columns get 0/8, 4/4 and 8/0 in the same example, and the
                // first-row and last-row values are not used.
                outRect.left = column * spacing / spanCount;
                outRect.right = spacing - (column + 1) * spacing / spanCount;

                if (position >= spanCount) {
                    outRect.top = spacing;
                }
            }
        }
    }

    /**
     * Rounds up, so 7 items over 3 columns gives 3 rows; 0 items, or no adapter, gives 0.
     */
    private int getRowCount(final RecyclerView parent, final int columnCount) {
        if (parent.getAdapter() != null) {
            return (int) Math.ceil((float) parent.getAdapter().getItemCount() / (float) columnCount);
        } else {
            return 0;
        }
    }
}
