/*
 * Turns each picked timestamp into a flag telling whether it differs from the user's stored
 * third-child birth date.
 */
package it.bravetro.app.view.profile

import it.bravetro.app.compose.widget.BravetroDatePicker
import it.bravetro.app.model.remote.data.User
import kotlinx.coroutines.flow.FlowCollector

class BirthDateChild3ChangedCollector(
    private val downstream: FlowCollector<Boolean>,
    private val user: User
) : FlowCollector<BravetroDatePicker.Timestamp?> {
    /**
     * A null timestamp emits false only when birthDateChild3 is null too.
     */
    override suspend fun emit(value: BravetroDatePicker.Timestamp?) =
        downstream.emit(value?.asUnixEpochMillis != user.birthDateChild3)
}
