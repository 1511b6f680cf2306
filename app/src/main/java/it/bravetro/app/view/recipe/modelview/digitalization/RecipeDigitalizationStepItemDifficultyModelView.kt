/*
 * Holds an item tagged difficulty that groups selectable option rows; the list is a var, so the
 * whole list can be swapped out.
 */
package it.bravetro.app.view.recipe.modelview.digitalization

class RecipeDigitalizationStepItemDifficultyModelView(
    val id: String,
    val title: String,
    var difficultyItemList : ArrayList<RecipeDigitalizationStepItemDifficultyItemModelView>
): ARecipeDigitalizationStepItemModelView(TYPE) {

    companion object {
        const val TYPE = "difficulty"
    }
}
