/*
 * Converts each emitted list of chef items into chef circle UI states, one per item, in the same
 * order.
 */
package it.bravetro.app.view.recipe.viewmodel

import it.bravetro.app.model.remote.data.ChefSaporieGetResponse
import it.bravetro.app.view.recipe.state.ChefCircleUIState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

fun Flow<List<ChefSaporieGetResponse.ItemChefSaporie>>.mapToChefCircleList(): Flow<List<ChefCircleUIState>> {
    return map {
        it.map {
            // A missing name or image becomes an empty string, while authorPath passes through
            // unchanged.
            ChefCircleUIState(
                it.fullName ?: "",
                it.chefImage ?: "",
                it.authorPath
            )
        }
    }
}
