/*
 * Sealed set of content kinds: five singleton kinds, plus Other, which wraps a free string for any
 * further kind.
 */
package it.bravetro.app.view.recipe.screen

sealed interface OverviewContentType {
    data object Header : OverviewContentType
    data object Divider : OverviewContentType
    data object Space : OverviewContentType
    data object VerticalRecipeGridRow : OverviewContentType
    data object GoBackWhereYouLeftRecipe : OverviewContentType
    data class Other(val other: String) : OverviewContentType
}
