/*
 * Describes leaflet filter options as a closed set of immutable variants sharing an id, label and
 * selection flag, with the icon variants adding an image URL.
 */
package it.bravetro.app.view.leaflets.state

import androidx.annotation.DrawableRes
import it.bravetro.app.R

/**
 * Subclasses pass only id up; label and isSelected resolve to each subclass's override, so these
 * constructor defaults are not what the shown variants report.
 */
sealed class LeafletFilter(
    open val id: String,
    open val label: String = "",
    open val isSelected: Boolean = false,
) {

    /**
     * Since isSelected is part of data-class equality, toggling it through copy gives an instance
     * that is not equal to the original.
     */
    data class Order(
        override val id: String,
        override val label: String,
        override val isSelected: Boolean = false,
    ) : LeafletFilter(id)


    data class Brand(
        override val id: String,
        override val label: String,
        override val isSelected: Boolean = false,
    ) : LeafletFilter(
        id = id,
    )

    data class Category(
        override val id: String,
        override val label: String,
        val iconUrl: String,
        override val isSelected: Boolean = false,
    ) : LeafletFilter(
        id = id,
    )

    data class Advantage(
        override val id: String,
        override val label: String,
        val iconUrl: String,
        override val isSelected: Boolean = false,
    ) : LeafletFilter(
        id = id,
    )

    data class Promotion(
        override val id: String,
        override val label: String,
        val iconUrl: String,
        @DrawableRes val fallbackIconResId: Int = R.drawable.ic_leaflet_filter_mechanic_placeholder,
        override val isSelected: Boolean = false,
    ) : LeafletFilter(
        id = id,
    )

    data class BravetroCard(
        override val id: String,
        override val label: String,
        val iconUrl: String,
        override val isSelected: Boolean = false,
    ) : LeafletFilter(
        id = id,
    )
}
