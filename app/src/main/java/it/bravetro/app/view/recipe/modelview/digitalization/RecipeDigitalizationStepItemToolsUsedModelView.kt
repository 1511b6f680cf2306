/*
 * Models a tools-used step item with a title, a description and a tool list, and tags it with
 * "tools_used", the same value as TYPE.
 */
package it.bravetro.app.view.recipe.modelview.digitalization

class RecipeDigitalizationStepItemToolsUsedModelView(
    val title: String,
    val description: String,
    val toolList: ArrayList<RecipeDigitalizationStepItemToolItemModelView>
): ARecipeDigitalizationStepItemModelView("tools_used") {

    companion object {
        const val TYPE = "tools_used"
    }
}
