package it.bravetro.app.compose.navigation

import it.bravetro.app.model.remote.data.Recipe
import kotlinx.serialization.Serializable

@Serializable
sealed interface BravetroGraph : BravetroNavigable {

    @Serializable
    data object RecipesGraph : BravetroGraph {

        /**
         * Recipe is a whole object rather than a primitive, so NavType declares how it is passed
         * as an argument.
         */
        @Serializable
        @NavType(Recipe::class)
        data class Preparation(val recipe: Recipe) : BravetroDestination

        /**
         * Each web link shape allows one more path segment, from one to six, so recipe pages at
         * any of those depths open Start. The internal links have no placeholders, so url may stay
         * null.
         */
        @Serializable
        @DeepLink.Container(
            DeepLink("internal://route/recipes"),
            DeepLink("internal://recipes_landing"),
            DeepLink("internal://ricetta"),
            DeepLink("https://www.store.example/ricette/{0}"),
            DeepLink("https://www.store.example/ricette/{0}/{1}"),
            DeepLink("https://www.store.example/ricette/{0}/{1}/{2}"),
            DeepLink("https://www.store.example/ricette/{0}/{1}/{2}/{3]"),
            DeepLink("https://www.store.example/ricette/{0}/{1}/{2}/{3}/{4}"),
            DeepLink("https://www.store.example/ricette/{0}/{1}/{2}/{3}/{4}/{5}"),
        )
        data class Start(val url: String? = null) : BravetroDestination
    }
    @Serializable
    data object RegistrationGraph : BravetroGraph {

        override fun getStartDestination(): BravetroDestination = Start(

        )

        @Serializable
        data object BimodalGraph : BravetroGraph {

            // Entering this nested graph opens AddCard first.
            override fun getStartDestination(): BravetroDestination = AddCard

            @Serializable
            data object AddCard : BravetroDestination

            @Serializable
            data object Agreements : BravetroDestination

            @Serializable
            data object Credentials : BravetroDestination
        }

    }
}
