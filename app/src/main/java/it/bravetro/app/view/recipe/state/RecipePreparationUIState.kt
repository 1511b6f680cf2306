/*
 * Holds the title, pages and back-button text of the preparation screen; by default the page list
 * holds two blank pages that share one instance.
 */
package it.bravetro.app.view.recipe.state

data class RecipePreparationUIState(
    val recipeTitle: String = "",
    val pages: List<Page> = listOf(Page.empty, Page.empty),
    val goBackToRecipeButtonText: String = "",
){

    data class Page(
        val image: String? = null,
        val description: String = "",
    ){

        companion object{
            val empty = Page()
        }
    }

}
