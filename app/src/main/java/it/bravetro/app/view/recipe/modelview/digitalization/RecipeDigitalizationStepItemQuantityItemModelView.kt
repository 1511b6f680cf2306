/*
 * One selectable option: a label, an id, and a mutable selection flag.
 */
package it.bravetro.app.view.recipe.modelview.digitalization

class RecipeDigitalizationStepItemQuantityItemModelView(
    val label: String,
    val id: String,
    var isSelected: Boolean
)
