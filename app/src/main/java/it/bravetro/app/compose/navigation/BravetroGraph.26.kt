package it.bravetro.app.compose.navigation

import kotlinx.serialization.Serializable

@Serializable
sealed interface BravetroGraph : BravetroNavigable {

    @Serializable
    data object RecipesGraph : BravetroGraph {

        @Serializable
        data object CookBookGraph : BravetroGraph {
            @Serializable
            data class Manage(val cookBookId: String) : BravetroDestination

            /**
             * Property names become the serialized keys, so renaming one changes the encoded form.
             */
            @Serializable
            data class MoveIn(
                val cookBookId: String,
                val selectedRecipesKeys: List<String>,
            ) : BravetroDestination

            @Serializable
            data class Digitization(val cookBookId: String) : BravetroDestination
        }
    }
}
