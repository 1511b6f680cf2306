/*
 * Describes a recipe card's display data, adding image, name, optional tags and flag values to the
 * cooking details it extends.
 */
package it.bravetro.app.view.recipe.state

interface RecipeCardUIState : RecipeCookingDetailsUIState {
    val image: String
    val name: String
    val showSaporieLogo: Boolean
    val tag1: String?
    /**
     * Either tag may be absent.
     */
    val tag2: String?
    val isDigital: Boolean
    val isFav: Boolean
}
