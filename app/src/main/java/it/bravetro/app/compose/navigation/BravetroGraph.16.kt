package it.bravetro.app.compose.navigation

import kotlinx.serialization.Serializable

@Serializable
sealed interface BravetroGraph : BravetroNavigable {

    @Serializable
    data object LeafletGraph : BravetroGraph {

        /**
         * Nothing has a default here, so every argument must be passed, even when null.
         */
        @Serializable
        data class Products(val leafletId: String?,
                            val anacanId: String?,
                            val mainMechanic: String?,
                            val pdfUrl: String?) : BravetroDestination

        /**
         * Only mechanicId is required; the other fields default to null, so this destination can
         * be built from a mechanic id alone.
         */
        @Serializable
        data class PromotionalMechanics(
                val mechanicId: String,
                val leafletId: String? = null,
                val anacanId: String? = null,
                val mainMechanic: String? = null,
                val pdfUrl: String? = null) : BravetroDestination

    }
}
