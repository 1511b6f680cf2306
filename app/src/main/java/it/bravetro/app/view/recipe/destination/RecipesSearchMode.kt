/*
 * Names the three recipe search modes; the shown code attaches no behaviour to them.
 */
package it.bravetro.app.view.recipe.destination

enum class RecipesSearchMode {
    Manual,
    AdviseMe,
    CategoryDetail
}
