package it.bravetro.app.compose.navigation

import kotlinx.serialization.Serializable

@Serializable
sealed interface BravetroGraph : BravetroNavigable {

    @Serializable
    data object LeafletGraph : BravetroGraph {

        /**
         * Every field has a default, so the picker can open with no arguments.
         */
        @Serializable
        data class Picker(
            val anacanId: String? = null,
            val leafletId: String? = null,
            val pdfUrl: String? = null,
            val cooperativeCode: String? = null,
            val isDepartmentLeaflet: Boolean = false
        ) : BravetroDestination

        /**
         * The nullable ids have no default, so callers must pass them, even as null.
         */
        @Serializable
        data class ProductDetail(
            val uuid: String,
            val leafletId: String?,
            val anacanId: String?,
            val isLowFixed: Boolean
        ) : BravetroDestination
    }
}
