package it.bravetro.app.compose.navigation

import kotlinx.serialization.Serializable

/** Grafi nidificati: definiscono il sotto-flusso e la destinazione iniziale. */
@Serializable
sealed interface BravetroGraph : BravetroNavigable {

    @Serializable
    data object CouponingGraph : BravetroGraph {
        /**
         * A getter, so each read builds a new List with default arguments: gamification banner
         * off, no campaign code, no promo target.
         */
        override val startDestination: BravetroDestination get() = List()

        /**
         * All four links, couponing_detail included, open List, not Detail.
         */
        @DeepLink("internal://route/couponing_detail")
        @DeepLink("internal://route/couponing_landing")
        @DeepLink("internal://redirect/couponing_landing")
        @DeepLink("internal://couponing_landing")
        @Serializable
        data class List(
            val enableGamificationBanner: Boolean = false,
            val campaignCode: String? = null,
            val promoTarget: String? = null,
        ) : BravetroDestination

        /**
         * uuid has no default, so every navigation to Detail must supply it.
         */
        @Serializable
        data class Detail(
            val uuid: String,
            val sectionName: String? = null,
        ) : BravetroDestination

        @Serializable
        data object Tutorial : BravetroDestination
    }

    @Serializable
    @DeepLink("internal://route/digital_preferences")
    data object DigitalPreferences : BravetroDestination

    @Serializable
    data object DigitalStampsGraph : BravetroGraph {
        override val startDestination: BravetroDestination get() = Hub
    }
}
