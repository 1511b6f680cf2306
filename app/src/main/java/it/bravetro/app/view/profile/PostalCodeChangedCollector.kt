/*
 * Emits downstream, for each entered postal code, whether it differs from user.postalCode.
 */
package it.bravetro.app.view.profile

import it.bravetro.app.model.remote.data.User
import kotlinx.coroutines.flow.FlowCollector

class PostalCodeChangedCollector(
    private val downstream: FlowCollector<Boolean>,
    private val user: User
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        // A null entry counts as unchanged only when user.postalCode is null.
        downstream.emit(value != user.postalCode)
    }
}
