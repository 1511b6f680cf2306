package it.bravetro.app.view.profile

import it.bravetro.app.compose.widget.BravetroDatePicker
import it.bravetro.app.model.remote.data.User
import kotlinx.coroutines.flow.FlowCollector

/** Emits whether the second child's birth date differs from the user's saved one. */
public class BirthDateChild2ChangedCollector(
    private val collector: FlowCollector<Boolean>,
    private val user: User,
) : FlowCollector<BravetroDatePicker.Timestamp?> {

    override suspend fun emit(value: BravetroDatePicker.Timestamp?) {
        // The comparison uses the timestamp's inner value; a null picker value equals a missing
        // second-child date.
        collector.emit(value?.asUnixEpochMillis != user.birthDateChild2)
    }
}
