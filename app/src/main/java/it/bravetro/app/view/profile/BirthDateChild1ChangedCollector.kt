package it.bravetro.app.view.profile

import it.bravetro.app.compose.widget.BravetroDatePicker
import it.bravetro.app.model.remote.data.User
import kotlinx.coroutines.flow.FlowCollector

/** Emits whether the first child's birth date differs from the user's saved one. */
public class BirthDateChild1ChangedCollector(
    private val collector: FlowCollector<Boolean>,
    private val user: User,
) : FlowCollector<BravetroDatePicker.Timestamp?> {

    override suspend fun emit(value: BravetroDatePicker.Timestamp?) {
        // A null timestamp becomes null here, so it counts as unchanged only when no first-child
        // date is saved.
        collector.emit(value?.asUnixEpochMillis != user.birthDateChild1)
    }
}
