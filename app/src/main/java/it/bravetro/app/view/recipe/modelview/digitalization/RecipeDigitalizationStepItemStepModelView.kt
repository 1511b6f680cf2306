/*
 * Holds a step item tagged step: its number is fixed, while its title and description can be
 * rewritten.
 */
package it.bravetro.app.view.recipe.modelview.digitalization

class RecipeDigitalizationStepItemStepModelView(
    val stepNumber: Int,
    var stepTitle: String,
    var stepDescription: String
): ARecipeDigitalizationStepItemModelView(TYPE) {

    companion object {
        const val TYPE = "step"
    }
}
