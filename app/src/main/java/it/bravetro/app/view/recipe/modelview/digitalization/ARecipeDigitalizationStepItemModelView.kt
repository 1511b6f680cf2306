package it.bravetro.app.view.recipe.modelview.digitalization

/**
 * An item of a recipe digitization step; type is the subclass's TYPE, which picks its row.
 */
abstract class ARecipeDigitalizationStepItemModelView(val type: String)
