/*
 * Immutable UI state for a store detail screen: a top bar, a header with map position and address,
 * a list of pager pages and an optional bottom button. Each page is a subtype of the sealed Page
 * class: Info, Services, GasPrices or Offers. A screen can therefore branch exhaustively on the
 * page type and read only that page's nested data. Every field has a default, so an empty state
 * can be built first and filled in later with copy().
 */
package it.bravetro.app.view.yourstores.state

import androidx.annotation.DrawableRes
import com.google.android.gms.maps.model.LatLng
import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.compose.state.ComposePagerItem
import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.model.remote.data.config.UrlInfo
import it.bravetro.app.view.leaflets.state.LeafletCardsListUIState
import it.bravetro.app.view.storelocator.modelview.StoreLocatorItemModelView
import it.bravetro.app.view.stores.util.StoreImageUrlUtils
import it.bravetro.app.view.yourstores.viewmodel.DepartmentType

data class StoreDetailUIState(
    val topBarState: BravetroTopBarState = BravetroTopBarState(),
    val header: Header = Header(),
    val pagerItems: List<Page> = emptyList(),
    val bottomButton: ButtonState? = ButtonState(""),
) {

    /**
     * Each subtype passes its own label up to this constructor, which fills the label that
     * ComposePagerItem declares, so the pager can read a tab title from any page without knowing
     * its type.
     */
    sealed class Page(override val label: String) : ComposePagerItem() {

        /**
         * Schedules and contacts default to empty instances, while topAlert and nearestStore
         * default to null.
         */
        data class Info(
            override val label: String = "",
            val topAlert: String? = null,
            val schedules: Schedules? = Schedules(),
            val contacts: Contacts? = Contacts(),
            val nearestStore: NearestStore? = null,
        ) : Page(label) {

            data class Schedules(
                val title: String = "",
                val items: List<Item> = emptyList(),
            ) {

                /**
                 * Schedule is itself an Item, so one list can mix flat day rows with Accordion
                 * groups that nest Schedule rows, plus Alert lines.
                 */
                sealed interface Item {

                    data class Accordion(
                        val label: String,
                        val list: List<Schedule>,
                    ) : Item

                    data class Schedule(
                        val day: String,
                        val hour: String,
                    ) : Item

                    data class Alert(val label: String) : Item
                }

            }

            data class Contacts(
                val title: String = "",
                val items: List<Item> = emptyList(),
            ) {

                /**
                 * Every contact kind shares a label and a value through the base constructor, so a
                 * screen can display any item the same way and check the subtype only to decide
                 * how to act on the value.
                 */
                sealed class Item(
                    open val label: String,
                    open val value: String,
                ) {
                    data class Email(
                        override val label: String,
                        override val value: String,
                    ) : Item(label, value)

                    data class Phone(
                        override val label: String,
                        override val value: String,
                    ) : Item(label, value)

                    data class WebPage(
                        override val label: String,
                        override val value: String,
                    ) : Item(label, value)
                }
            }

            /**
             * The store has no default, so this section must always be built explicitly.
             */
            data class NearestStore(
                val title: String = "",
                val store: StoreLocatorItemModelView
            )
        }

        /**
         * All four sections are nullable but default to empty instances rather than null.
         */
        data class Services(
            override val label: String = "",
            val specializedDepartments: SpecializedDepartments? = SpecializedDepartments(),
            val departments: Expandable? = Expandable(),
            val services: Expandable? = Expandable(),
            val featuredServices: FeaturedServices? = FeaturedServices()
        ) : Page(label) {

            data class Expandable(
                val title: String = "",
                val items: List<Item> = emptyList(),
            ) {

                sealed interface Item {
                    data class Generic(
                        val text: String,
                        val url: String,
                    ) : Item

                    /**
                     * Holds the image and label for both the closed and the opened state, so a
                     * single item describes both sides of the toggle.
                     */
                    data class SeeMoreOrLess(
                        val imgClosed: Int,
                        val imgOpened: Int,
                        val labelClosed: String,
                        val labelOpened: String,
                    ) : Item
                }
            }

            data class SpecializedDepartments(
                val title: String = "",
                val items: List<Item> = emptyList()
            ) {

                /**
                 * The minifiedImageUrl default is computed from baseImageUrl once, when the item
                 * is constructed. A copy() that changes only baseImageUrl keeps the old minified
                 * URL, because copy passes the current property values as defaults.
                 */
                data class Item(
                    val title: String,
                    val description: String,
                    val baseImageUrl: String,
                    val portalUrl: String,
                    val departmentType: DepartmentType,
                    val minifiedImageUrl: String = StoreImageUrlUtils.createMinifiedImageUrlFromImageUrl(baseImageUrl),
                )
            }

            data class FeaturedServices(
                val title: String = "",
                val items: List<Item> = emptyList(),
            ) {

                /**
                 * Each subtype overrides the shared icon, title and description through the base
                 * constructor, and only SchoolBooks adds extra data, its UrlInfo.
                 */
                sealed class Item(
                    open val iconResId: Int,
                    open val title: String,
                    open val description: String,
                ) {

                    data class DigitalTicketing(
                        @DrawableRes override val iconResId: Int,
                        override val title: String,
                        override val description: String,
                    ) : Item(iconResId, title, description)

                    data class SchoolBooks(
                        @DrawableRes override val iconResId: Int,
                        override val title: String,
                        override val description: String,
                        val urlInfo: UrlInfo
                    ) : Item(iconResId, title, description)
                }
            }
        }

        /**
         * Unlike the other pages, prices is not nullable and defaults to an empty Prices.
         */
        data class GasPrices(
            override val label: String = "",
            val prices: Prices = Prices()
        ) : Page(label) {

            data class Prices(
                val title: String = "",
                val items: List<Item> = emptyList(),
            ) {

                /**
                 * Every field is a text label, so any formatting of fuel cost or unit is done
                 * before the item is built.
                 */
                data class Item(
                    val fuelTypeLabel: String,
                    val serviceTypeLabel: String,
                    val fuelCostLabel: String,
                    val literLabel: String,
                )
            }
        }

        /**
         * Starts from LeafletCardsListUIState.Init until leaflet cards are supplied.
         */
        data class Offers(
            override val label: String = "",
            val leafletCards: LeafletCardsListUIState = LeafletCardsListUIState.Init,
        ) : Page(label)
    }

    /**
     * The position and the marker drawable default to null, and the text fields default to empty
     * strings.
     */
    data class Header(
        val openedNowLabel: String = "",
        val position: LatLng? = null,
        @DrawableRes val markerResId: Int? = null,
        val indicationButton: ButtonState = ButtonState(""),
        val signboard: String = "",
        val address: String = "",
    )
}
