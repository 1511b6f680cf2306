package it.bravetro.app.view.recipe.screen

// Default for items without a content type
internal val IngredientsDefaultKey: ((item: Any?) -> Any?) =
    lambda@{ null }
