/*
 * Holds an item tagged quantity that groups selectable option rows; the list is a var, so it can
 * be replaced.
 */
package it.bravetro.app.view.recipe.modelview.digitalization

class RecipeDigitalizationStepItemQuantityModelView(
    val id: String,
    val title: String,
    var quantityItemList : ArrayList<RecipeDigitalizationStepItemQuantityItemModelView>
): ARecipeDigitalizationStepItemModelView(TYPE) {

    companion object {
        const val TYPE = "quantity"
    }
}
