package it.bravetro.app.view.recipe.modelview.categories

/**
 * A section of the recipe categories filter; type is the subclass's TYPE, which picks its row.
 */
abstract class ARecipeCategoriesFilterModelView(val type: String)
