/*
 * Waits until a RecyclerView stops scrolling, then shows a tooltip on the item at the given
 * adapter position, using the stored offsets.
 */
package it.bravetro.app.view.utils.tooltip

import androidx.recyclerview.widget.RecyclerView

class ElementTooltipScrollListener(
    private val position: Int,
    private val bundle: TooltipUtils.TooltipCreationBundle,
    private val xOffDp: Int?,
    private val yOffDp: Int?
) : RecyclerView.OnScrollListener() {

    // Shows the tooltip on the element once scrolling has stopped
    override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // The listener removes itself first, so each registration shows at most one tooltip.
            // After the 300 ms delay, nothing is shown if that position has no bound view holder.
            rv.removeOnScrollListener(this)
            rv.postDelayed({
                rv.findViewHolderForAdapterPosition(position)?.itemView?.let { view ->
                    with(TooltipUtils) {
                        view.showCustomTooltipWithLayout(bundle, 0L, xOffDp, yOffDp)
                    }
                }
            }, 300)
        }
    }
}
