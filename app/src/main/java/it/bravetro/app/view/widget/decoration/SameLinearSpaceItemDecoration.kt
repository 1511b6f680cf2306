/*
 * Sizes each child of a LinearLayoutManager list so that the items split the parent's length
 * evenly along the scroll axis, and gives each child the same inner padding. It adds no offsets of
 * its own, and other layout managers are left untouched.
 */
package it.bravetro.app.view.widget.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class SameLinearSpaceItemDecoration(
        private val minSpanCount: Int = 1,
        private val paddingHorizontal: Int = 0,
        private val paddingVertical: Int = 0
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        if (parent.layoutManager !is LinearLayoutManager) {
            return
        }
        // The divisor is the larger of minSpanCount and the item count, or 1 with no adapter:
        // minSpanCount 3 with 2 items gives 3, and with 5 items gives 5.
        val spanCount = minSpanCount.coerceAtLeast(parent.adapter?.itemCount ?: 1)
        val layoutManager = (parent.layoutManager as LinearLayoutManager)
        // Horizontal example: width 1080, paddingHorizontal 20 and 5 items give (1080 - 40) / 5 =
        // 208 per item.
        if (layoutManager.orientation == LinearLayoutManager.HORIZONTAL) {
            //RIGHE = ORIZZONTALE
            view.layoutParams.width = (parent.measuredWidth - paddingHorizontal - paddingHorizontal) / spanCount
        } else {
            //COLONNE = VERTICALE
            view.layoutParams.height = (parent.measuredHeight - paddingVertical - paddingVertical) / spanCount
        }

        // A padding argument of zero keeps the view's own padding on that axis.
        view.setPadding(
                if (paddingHorizontal == 0) view.paddingLeft else paddingHorizontal,
                if (paddingVertical == 0) view.paddingTop else paddingVertical,
                if (paddingHorizontal == 0) view.paddingRight else paddingHorizontal,
                if (paddingVertical == 0) view.paddingBottom else paddingVertical)
    }
}
