/*
 * Keeps only the categories whose mostViewedClicked flag is set from each emitted list, in their
 * original order.
 */
package it.bravetro.app.view.recipe.viewmodel

import it.bravetro.app.model.remote.data.RecipeCategory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

fun Flow<List<RecipeCategory>>.findMostViewedCategories(): Flow<List<RecipeCategory>> {
    return map { it.filter { it.mostViewedClicked } }
}
