/*
 * Returns, for a data-store key, the store's boolean flow for that key wrapped in
 * CouponingNonNullBooleanFlow, and can be called as a plain function.
 */
package it.bravetro.app.model.repository

import it.bravetro.app.model.local.datastore.BravetroDataStore
import kotlinx.coroutines.flow.Flow

private class AtLeastOneCouponReceivedFlagByKey(private val store: BravetroDataStore)
    : (String) -> Flow<Boolean> {
    override fun invoke(key: String): Flow<Boolean> = CouponingNonNullBooleanFlow(store.booleanFlow(key))
}
