package it.bravetro.app.view.recipe.state

interface RecipeCardUIState : RecipeCookingDetailsUIState {
    val image: String
    val name: String
    val showSaporieLogo: Boolean
    val tag1: String
    /**
     * Only the second tag may be absent; tag1 is required.
     */
    val tag2: String?
    val isDigital: Boolean
    val isFav: Boolean
}
