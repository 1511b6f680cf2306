/*
 * Holds an item tagged cooking_time that groups selectable option rows; the list is a var, so the
 * whole list can be swapped out.
 */
package it.bravetro.app.view.recipe.modelview.digitalization

class RecipeDigitalizationStepItemCookingTimeModelView(
    val id: String,
    val title: String,
    var cookingTimeItemList : ArrayList<RecipeDigitalizationStepItemCookingTimeItemModelView>
): ARecipeDigitalizationStepItemModelView(TYPE) {

    companion object {
        const val TYPE = "cooking_time"
    }
}
