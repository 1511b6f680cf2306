/*
 * Holds the state of the screen that lists all recipes: a top bar and a list of recipe cards, both
 * with defaults so an instance can be built with no arguments.
 */
package it.bravetro.app.view.recipe.state

import it.bravetro.app.compose.state.BravetroTopBarState

data class RecipeOverviewSeeAllRecipesUIState(
    val topBarState: BravetroTopBarState = BravetroTopBarState(),
    val recipes: List<OverviewRecipe> = emptyList(),
) {

    data class OverviewRecipe(
        val key: String,
        val recipeUrl: String,
        override val name: String,
        override val image: String,
        override val isFav: Boolean,
        override val cookingDifficulty: String,
        override val cookingQuantity: String,
        override val cookingTime: String,
        override val tag1: String?,
        override val tag2: String?,
    ): RecipeCardUIState {
        /**
         * Declared in the body rather than the constructor, so this and isDigital stay false,
         * cannot be set from outside, and are left out of equals, hashCode and copy.
         */
        override var showSaporieLogo: Boolean = false
            private set
        override var isDigital: Boolean = false
            private set
    }
}
