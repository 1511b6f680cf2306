/*
 * Maps each entered mobile phone value to whether it differs from the user's saved number; every
 * collect starts a fresh upstream collection.
 */
package it.bravetro.app.view.profile

import it.bravetro.app.model.remote.data.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class MobilePhoneChangedFlow(
    private val upstream: Flow<String?>,
    private val user: User,
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(MobilePhoneChangedCollector(collector, user))
    }
}
