/*
 * Holds the recipe name item tagged recipe_name; the name starts empty and is edited in place.
 */
package it.bravetro.app.view.recipe.modelview.digitalization

class RecipeDigitalizationStepItemRecipeNameModelView(
    var name: String = ""
) : ARecipeDigitalizationStepItemModelView(TYPE) {

    companion object {
        const val TYPE = "recipe_name"
    }
}
