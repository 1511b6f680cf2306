package it.bravetro.app.compose.navigation

import kotlinx.serialization.Serializable

@Serializable
interface BravetroGraph : BravetroNavigable {

    @Serializable
    object RecipesGraph : BravetroGraph {

        /**
         * fromOverviewTab is false unless the caller sets it.
         */
        @Serializable
        data class CategoryDetail(
            val categoryId: String,
            val fromOverviewTab: Boolean = false
        ) : BravetroDestination

        @Serializable
        data object ChefSaporie : BravetroDestination

        @Serializable
        data class ChefSaporieDetail(val authorPath: String, val name: String,val imageUrl: String) : BravetroDestination
    }
}
