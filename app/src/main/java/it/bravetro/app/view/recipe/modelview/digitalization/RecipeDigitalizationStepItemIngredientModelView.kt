/*
 * Holds an ingredient item whose name and quantity start empty and can be edited; the unit list
 * reference is fixed, but its entries can be changed.
 */
package it.bravetro.app.view.recipe.modelview.digitalization

class RecipeDigitalizationStepItemIngredientModelView(
    val ingredientNumber: Int,
    val title: String,
    var ingredientName: String = "",
    var ingredientQuantity: String = "",
    val ingredientUnitOfMeasureList : ArrayList<RecipeDigitalizationStepItemIngredientUnitOfMeasureItemModelView>
): ARecipeDigitalizationStepItemModelView(TYPE) {

    companion object {
        const val TYPE = "ingredient"
    }
}
