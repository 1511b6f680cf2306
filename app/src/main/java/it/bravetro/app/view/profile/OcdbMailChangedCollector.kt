/*
 * Forwards whether each mail string differs from user.ocdbMail; a null value equals a null stored
 * mail.
 */
package it.bravetro.app.view.profile

import it.bravetro.app.model.remote.data.User
import kotlinx.coroutines.flow.FlowCollector

class OcdbMailChangedCollector(
    private val downstream: FlowCollector<Boolean>,
    private val user: User
) : FlowCollector<String?> {
    /**
     * Strings compare with equals, so a difference in case or spacing counts as a change.
     */
    override suspend fun emit(value: String?) =
        downstream.emit(value != user.ocdbMail)
}
