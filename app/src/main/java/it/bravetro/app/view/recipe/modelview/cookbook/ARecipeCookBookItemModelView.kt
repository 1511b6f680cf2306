package it.bravetro.app.view.recipe.modelview.cookbook

/**
 * An item of a cook book list; type is the subclass's TYPE.
 */
abstract class ARecipeCookBookItemModelView(val type: String)
