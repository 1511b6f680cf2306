package it.bravetro.app.compose.navigation

import kotlinx.serialization.Serializable

@Serializable
sealed interface BravetroGraph : BravetroNavigable {

    @Serializable
    data object LeafletGraph : BravetroGraph {

        /**
         * Every link form listed leads to this one destination; both ids default to null, so a
         * link carrying neither still builds a List.
         */
        @Serializable
        @DeepLink("internal://route/leaflet_promotion")
        @DeepLink("internal://redirect/volantini")
        @DeepLink("internal://redirect/volantino")
        @DeepLink("internal://volantino")
        @DeepLink("https://my.retailer.example/home_leaflets")
        data class List(
            val anacanId: String? = null,
            val leafletId: String? = null
        ) : BravetroDestination

        @Serializable
        @DeepLink("internal://redirect/volantinobassiefissi")
        data object LowFixed : BravetroDestination

        /**
         * Unlike its siblings it has no DeepLink, and uuid is its only field that must be
         * non-null.
         */
        @Serializable
        data class AggregatedProducts(
            val uuid: String,
            val leafletId: String?,
            val anacanId: String?,
            val mainMechanic: String?,
            val pdfUrl: String?
        ) : BravetroDestination
    }
}
