/*
 * Describes the state of a screen that shows one chef's recipes, in three cases: not yet loaded,
 * loaded with the chef's name, image and recipes, or failed with an error placeholder. Each recipe
 * implements RecipeCardUIState, so shared card code can draw it.
 */
package it.bravetro.app.view.recipe.state

import it.bravetro.app.compose.placeholder.error.state.ErrorCommonPlaceholderUIState

interface RecipeChefSaporieDetailUIState {

    data object Uninitialized : RecipeChefSaporieDetailUIState

    data class Filled(
        val chefName: String = "",
        val chefImage: String = "",
        val chefSaporieRecipes: List<ChefSaporieRecipe> = emptyList()
    ) : RecipeChefSaporieDetailUIState

    data class Error(val placeholder: ErrorCommonPlaceholderUIState) : RecipeChefSaporieDetailUIState

    data class ChefSaporieRecipe(
        val key: String,
        override val name: String = "",
        override val cookingTime: String = "",
        override val cookingDifficulty: String = "",
        override val cookingQuantity: String = "",
        val tag: String = "",
        override val image: String = "",
        override val isFav: Boolean = false,
        val nodeName: String? = null,
    ): RecipeCardUIState {
        /**
         * These card properties are fixed for every recipe of this kind: the logo always shows,
         * there are no extra tags and the recipe is never digital. Only the constructor fields
         * vary between recipes.
         */
        override val showSaporieLogo: Boolean = true
        override val tag1: String? = null
        override val tag2: String? = null
        override val isDigital: Boolean = false
    }
}
