package it.bravetro.app.model.repository

import it.bravetro.app.model.local.datastore.BravetroDataStore
import kotlinx.coroutines.flow.Flow

/**
 * Same mapping as SpecialFlatMapLatest1: a key to its stored boolean flow.
 */
private class SpecialFlatMapLatest2(private val store: BravetroDataStore) :
    (String) -> Flow<Boolean> {

    override fun invoke(key: String): Flow<Boolean> = CouponingSpecialMap9Flow(store.booleanFlow(key))
}
