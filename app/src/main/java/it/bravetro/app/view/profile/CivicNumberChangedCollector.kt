/*
 * Emits downstream, for each entered civic number, whether it differs from user.civicNumber.
 */
package it.bravetro.app.view.profile

import it.bravetro.app.model.remote.data.User
import kotlinx.coroutines.flow.FlowCollector

class CivicNumberChangedCollector(
    private val downstream: FlowCollector<Boolean>,
    private val user: User
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        // The comparison uses equals, so an empty string counts as different from a stored null.
        downstream.emit(value != user.civicNumber)
    }
}
