/*
 * Holds an item tagged info with a fixed id and title, and a description that can be reassigned.
 */
package it.bravetro.app.view.recipe.modelview.digitalization

class RecipeDigitalizationStepItemInfoModelView(
    val id: String,
    val infoTitle: String,
    var infoDescription: String
) : ARecipeDigitalizationStepItemModelView(TYPE) {

    companion object {
        const val TYPE = "info"
    }
}
