/*
 * Models collapsible leaflet filter groups with a header icon and label, plus an arrow drawable
 * that each variant sets itself.
 */
package it.bravetro.app.view.leaflets.state

import androidx.annotation.DrawableRes
import it.bravetro.app.R

sealed class LeafletFilterAccordion(
    @DrawableRes open val iconResId: Int,
    open val label: String,
    @DrawableRes val arrowIconResId: Int,
) {

    /**
     * Accepts filters of any kind and uses the grey down arrow.
     */
    data class Common(
        @DrawableRes override val iconResId: Int,
        override val label: String,
        val filters: List<LeafletFilter>,
    ) : LeafletFilterAccordion(
        iconResId = iconResId,
        label = label,
        arrowIconResId = R.drawable.ic_mini_arrow_down_grey,
    )

    /**
     * Holds only Order filters plus a rightLabel; because arrowIconResId is set in the base class,
     * it is left out of equals and copy.
     */
    data class Orders(
        @DrawableRes override val iconResId: Int,
        override val label: String,
        val filters: List<LeafletFilter.Order>,
        val rightLabel: String,
    ) : LeafletFilterAccordion(
        iconResId = iconResId,
        label = label,
        arrowIconResId = R.drawable.ic_mini_arrow_down_orange,
    )
}
