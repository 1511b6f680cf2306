/*
 * Sorts recipes by cookbook insertion date in ascending order. A recipe with no attributes or no
 * date sorts before any dated one.
 */
package it.bravetro.app.view.recipe.viewmodel

import it.bravetro.app.model.remote.data.Recipe

class RecipesCookBookDetailViewModelRecipeInsertionDateComparator: Comparator<Recipe> {
    override fun compare(o1: Recipe, o2: Recipe): Int {
        return compareValues(o1.cookbookRecipeAttributes?.insertionDate, o2.cookbookRecipeAttributes?.insertionDate)
    }
}
