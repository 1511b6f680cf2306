/*
 * Holds an add_item entry with a title and id; the companion also keeps two fixed id values to
 * compare that id against.
 */
package it.bravetro.app.view.recipe.modelview.digitalization

class RecipeDigitalizationStepItemAddItemModelView (val title: String, val id: String): ARecipeDigitalizationStepItemModelView(TYPE) {

    companion object {
        const val TYPE = "add_item"
        const val NEW_STEP_ID = "1"
        const val NEW_INGREDIENT_ID = "2"
    }

}
