package it.bravetro.app.compose.navigation

import it.bravetro.app.model.remote.data.Recipe
import kotlinx.serialization.Serializable

@Serializable
sealed interface BravetroGraph : BravetroNavigable {
    @Serializable
    data object RecipesGraph : BravetroGraph {
        @Serializable
        data object RecipeList : BravetroDestination
        @Serializable
        data object RecipeReader: BravetroDestination
        @Serializable
        data object RecipeSearch : BravetroDestination
        /**
         * Every argument has a default, so the route can be built with none; the annotation
         * declares the Recipe argument as nullable.
         */
        @Serializable
        @NavType(isNullableAllowed = true, value = Recipe::class)
        data class CookBookAddOrRename(val isDigital: Boolean = false, val cookBookId: String? = null, val cookBookName : String ?= null, val recipesToAdd : Recipe ?= null) : BravetroDestination

        @Serializable
        data object CookBookGraph : BravetroGraph {
            @Serializable
            data class Detail(val cookBookId: String) : BravetroDestination
            /**
             * Computed on every read, so each access builds a new Detail whose cookBookId is
             * empty.
             */
            override val startDestination: BravetroDestination
                get() = Detail(cookBookId = "")
        }

        override val startDestination: BravetroDestination = RecipeList
    }
}
