/*
 * Holds a selectable tool item tagged tools_used, with an id, a description, an Int url, and a
 * mutable selection flag.
 */
package it.bravetro.app.view.recipe.modelview.digitalization

class RecipeDigitalizationStepItemToolItemModelView(
    val id: String,
    val description: String,
    val url: Int,
    var isSelected: Boolean
) : ARecipeDigitalizationStepItemModelView(TYPE) {

    companion object {
        const val TYPE = "tools_used"
    }
}
