package it.bravetro.app.compose.navigation

import it.bravetro.app.model.remote.data.Recipe
import kotlinx.serialization.Serializable

@Serializable
sealed interface BravetroGraph : BravetroNavigable {

    @Serializable
    data object RecipesGraph : BravetroGraph {

        @Serializable
        data object ManualSearch : BravetroDestination

        @Serializable
        data object OverviewSeeAllPopular : BravetroDestination

        @Serializable
        data object OverviewSeeAllSuggested : BravetroDestination

        @Serializable
        data object OverviewSeeAllLast : BravetroDestination

        /**
         * Recipe must itself be serializable, since kotlinx.serialization encodes every
         * constructor property of this route.
         */
        @Serializable
        @NavType(Recipe::class)
        data class Detail(val recipe: Recipe, val group: String = "") : BravetroDestination

        @Serializable
        data object CookBookGraph : BravetroGraph {

            @Serializable
            data class SortManually(val cookBookId: String) : BravetroDestination

        }
    }
}
