/*
 * Pairs a step title with a list of step items, which can be any subtype of the base item class.
 */
package it.bravetro.app.view.recipe.modelview.digitalization

class RecipeDigitalizationStepModelView(
    val titolo: String,
    val stepItems: ArrayList<ARecipeDigitalizationStepItemModelView>,
)
