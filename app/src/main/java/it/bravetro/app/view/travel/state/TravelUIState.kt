/*
 * Describes the travel screen as immutable state: a top bar, a start flag and an ordered list of
 * pager pages. Each page is a bookings or a favorites page in one of three states: empty, holding
 * items, or failed. Because the hierarchy is sealed, a `when` over a page can cover every case
 * without an else branch.
 */
package it.bravetro.app.view.travel.state

import androidx.annotation.DrawableRes
import it.bravetro.app.compose.placeholder.error.state.CommonPlaceholderUIState
import it.bravetro.app.compose.state.ComposePagerItem
import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.view.travel.modelview.ATravelBookingsModelView
import it.bravetro.app.view.travel.modelview.TravelFavoritesModelView

/**
 * Every field has a default, so an instance can exist before any data loads and be updated later
 * with copy.
 */
data class TravelUIState(
    val topbar: BravetroTopBarState = BravetroTopBarState(""),
    val switchOnStart: Boolean = false,
    val pagerItems: List<Page> = emptyList()
) {
    sealed class Page(open override val label: String) : ComposePagerItem(label) {

        /**
         * The bookings list sits on the base so it can be read in any state; only NotEmpty
         * supplies items, while Empty and Error pass an empty list.
         */
        sealed class Bookings(
            override val label: String,
            open val bookings: List<ATravelBookingsModelView>
        ) : Page(label) {

            data class Empty(
                override val label: String = "",
                val imageUrl: String = "",
                val buttonLabel: String = "",
                val firstText: String = "",
                val secondText: String = ""
            ) : Bookings(label, listOf())

            data class NotEmpty(
                override val label: String = "",
                override val bookings: List<ATravelBookingsModelView>,
                val headerLabel: String = ""
            ) : Bookings(label, bookings)

            /**
             * Implementing CommonPlaceholderUIState lets the shared placeholder code render this
             * state; none of its fields has a default.
             */
            data class Error(
                override val label: String,
                @DrawableRes override val imageResId: Int,
                override val title: String,
                override val description: String
            ) : Bookings(label, listOf()), CommonPlaceholderUIState

        }

        /**
         * Mirrors Bookings, with favorites empty except in NotEmpty.
         */
        sealed class Favorites(
            override val label: String,
            open val favorites: List<TravelFavoritesModelView>
        ) : Page(label) {

            data class Empty(
                override val label: String = "",
                val imageUrl: String = "",
                val buttonLabel: String = "",
                val firstText: String = "",
                val secondText: String = ""
            ) : Favorites(label, listOf())

            data class NotEmpty(
                override val label: String = "",
                override val favorites: List<TravelFavoritesModelView>,
                val headerLabel: String = ""
            ) : Favorites(label, favorites)

            data class Error(
                override val label: String,
                @DrawableRes override val imageResId: Int,
                override val title: String,
                override val description: String
            ) : Favorites(label, listOf()), CommonPlaceholderUIState

        }
    }
}
