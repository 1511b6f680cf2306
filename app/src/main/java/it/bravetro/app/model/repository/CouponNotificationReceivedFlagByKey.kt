package it.bravetro.app.model.repository

import it.bravetro.app.model.local.datastore.BravetroDataStore
import kotlinx.coroutines.flow.Flow

/**
 * Same mapping as AtLeastOneCouponReceivedFlagByKey: a key to its stored boolean flow.
 */
private class CouponNotificationReceivedFlagByKey(private val store: BravetroDataStore) :
    (String) -> Flow<Boolean> {

    override fun invoke(key: String): Flow<Boolean> = CouponingNonNullBooleanFlow(store.booleanFlow(key))
}
