/*
 * Groups tooltip id strings into one singleton per app area, and each singleton exposes its
 * constants through the shared ids property. Because the interface is sealed, a when over these
 * six objects can be exhaustive. Some strings appear in two groups, so an id alone does not tell
 * which group it came from.
 */
package it.bravetro.app.view.utils.tooltip.state

sealed interface BravetroTooltips {
    /**
     * As data objects, each has a toString equal to its name and equality by type.
     */
    data object Leaflet:BravetroTooltips{
        const val LEAFLET_DISAGG_PRODUCT_TOOLTIP_VIEW_TYPE_ID = "prodottoVolantino"
        const val LEAFLET_DISAGG_SEARCH_BAR_TOOLTIP_VIEW_TYPE_ID = "ricercaVolantino"
        /**
         * Lists the product id first, then the search bar id, in declaration order.
         */
        override val ids: List<String>
            get() = listOf(
                LEAFLET_DISAGG_PRODUCT_TOOLTIP_VIEW_TYPE_ID,
                LEAFLET_DISAGG_SEARCH_BAR_TOOLTIP_VIEW_TYPE_ID
            )
    }
    data object MainNavBar:BravetroTooltips {
        const val FAB_TOOLTIP_VIEW_TYPE_ID = "carte"
        /**
         * Same value as Profile.RECIPES_TOOLTIP_VIEW_TYPE_ID.
         */
        const val RECIPES_BOTTOM_TOOLTIP_VIEW_TYPE_ID = "ricette"
        const val PROFILE_BOTTOM_TOOLTIP_VIEW_TYPE_ID = "profilo"
        const val OFFERS_BOTTOM_TOOLTIP_VIEW_TYPE_ID = "offerte"
        const val SERVICES_BOTTOM_TOOLTIP_VIEW_TYPE_ID = "servizi"
        /**
         * This order differs from declaration order: the FAB id comes last, after the four
         * bottom-bar ids.
         */
        override val ids: List<String>
            get() = listOf(
                RECIPES_BOTTOM_TOOLTIP_VIEW_TYPE_ID,
                PROFILE_BOTTOM_TOOLTIP_VIEW_TYPE_ID,
                OFFERS_BOTTOM_TOOLTIP_VIEW_TYPE_ID,
                SERVICES_BOTTOM_TOOLTIP_VIEW_TYPE_ID,
                FAB_TOOLTIP_VIEW_TYPE_ID,
            )
    }
    data object BravetroServices:BravetroTooltips {
        /**
         * Same value as Home.DIGITAL_TICKETING_CARD_TOOLTIP_VIEW_TYPE_ID.
         */
        const val DIGITAL_TICKETING_TOOLTIP_VIEW_TYPE_ID = "digitalTicketing"
        override val ids: List<String>
            get() = listOf(
                DIGITAL_TICKETING_TOOLTIP_VIEW_TYPE_ID
            )
    }
    data object Sustainability:BravetroTooltips {
        const val CORIPET_CARD_TOOLTIP_VIEW_TYPE_ID = "coripet"
        override val ids: List<String>
            get() = listOf(
                CORIPET_CARD_TOOLTIP_VIEW_TYPE_ID
            )
    }
    /**
     * Its recipe id equals MainNavBar's, so matching by value alone can hit both objects.
     */
    data object Profile:BravetroTooltips{
        const val BRAVETRO_PAY_ELEMENT_TOOLTIP_VIEW_TYPE_ID = "bravetroPay"
        const val COUPONING_ELEMENT_TOOLTIP_VIEW_TYPE_ID = "offerteBuoni"
        const val RECIPES_TOOLTIP_VIEW_TYPE_ID = "ricette"
        const val BRAVETRO_BRANDS_TOOLTIP_VIEW_TYPE_ID = "marchiBravetro"
        const val ECOMMERCE_ORDERS_TOOLTIP_VIEW_TYPE_ID = "ordiniOnline"
        const val ECOMMERCE_FAVORITE_PRODUCTS_TOOLTIP_VIEW_TYPE_ID = "prodottiPreferiti"
        const val TRAVEL_TOOLTIP_VIEW_TYPE_ID = "viaggiEsperienze"
        const val SETTINGS_AND_PRIVACY_TOOLTIP_VIEW_TYPE_ID = "impostazioniPrivacy"
        /**
         * Lists all eight Profile constants in declaration order.
         */
        override val ids: List<String>
            get() =
                listOf(
                    BRAVETRO_PAY_ELEMENT_TOOLTIP_VIEW_TYPE_ID,
                    COUPONING_ELEMENT_TOOLTIP_VIEW_TYPE_ID,
                    RECIPES_TOOLTIP_VIEW_TYPE_ID,
                    BRAVETRO_BRANDS_TOOLTIP_VIEW_TYPE_ID,
                    ECOMMERCE_ORDERS_TOOLTIP_VIEW_TYPE_ID,
                    ECOMMERCE_FAVORITE_PRODUCTS_TOOLTIP_VIEW_TYPE_ID,
                    TRAVEL_TOOLTIP_VIEW_TYPE_ID,
                    SETTINGS_AND_PRIVACY_TOOLTIP_VIEW_TYPE_ID
                )
    }
    data object Home:BravetroTooltips{
        const val BANNER_TOOLTIP_VIEW_TYPE_ID = "banner"
        const val STORE_DETAIL_TOOLTIP_VIEW_TYPE_ID = "tuoNegozio"
        const val DIGITAL_TICKETING_CARD_TOOLTIP_VIEW_TYPE_ID = "digitalTicketing"
        const val SUSTAINABILITY_CARD_TOOLTIP_VIEW_TYPE_ID = "sostenibilita"
        const val ONLINE_SHOPPING_VIEW_TYPE_ID = "spesaOnline"
        /**
         * Lists all five Home constants in declaration order, including the digital ticketing
         * value that BravetroServices also lists.
         */
        override val ids: List<String>
            get() =
                listOf(
                    BANNER_TOOLTIP_VIEW_TYPE_ID,
                    STORE_DETAIL_TOOLTIP_VIEW_TYPE_ID,
                    DIGITAL_TICKETING_CARD_TOOLTIP_VIEW_TYPE_ID,
                    SUSTAINABILITY_CARD_TOOLTIP_VIEW_TYPE_ID,
                    ONLINE_SHOPPING_VIEW_TYPE_ID
                )
    }
    /**
     * Every object implements this as a getter, so each read builds a new list, while contents and
     * order stay the same between reads.
     */
    val ids: List<String>
}
