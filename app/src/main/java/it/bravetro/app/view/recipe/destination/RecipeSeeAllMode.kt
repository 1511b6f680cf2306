package it.bravetro.app.view.recipe.destination

/**
 * RecipeSeeAllMode represents the different modes for displaying a list of recipes.
 *
 * @property Last Represents the latest recipes.
 * @property Popular Represents the most popular recipes.
 * @property Suggested Represents the suggested recipes.
 */
enum class RecipeSeeAllMode {

    /**
     * Passed to the view model's init by the see-all destination.
     */
    Last,

    Popular,

    Suggested
}
