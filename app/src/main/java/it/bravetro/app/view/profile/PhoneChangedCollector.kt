/*
 * Emits downstream, for each entered phone number, whether it differs from user.phone.
 */
package it.bravetro.app.view.profile

import it.bravetro.app.model.remote.data.User
import kotlinx.coroutines.flow.FlowCollector

class PhoneChangedCollector(
    private val downstream: FlowCollector<Boolean>,
    private val user: User
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        // Equality is exact, so differing whitespace counts as a change, and null matches only a
        // null stored phone.
        downstream.emit(value != user.phone)
    }
}
