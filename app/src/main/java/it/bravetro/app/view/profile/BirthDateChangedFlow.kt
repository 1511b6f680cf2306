/*
 * Turns each date picked upstream into a flag telling whether its epoch milliseconds differ from
 * the user's stored birth date; each collect wraps the downstream collector and emits one flag per
 * upstream value.
 */
package it.bravetro.app.view.profile

import it.bravetro.app.compose.widget.BravetroDatePicker
import it.bravetro.app.model.remote.data.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Emits true whenever the picked birth date differs from the user's stored one.
class BirthDateChangedFlow(
    private val upstream: Flow<BravetroDatePicker.Timestamp?>,
    private val user: User,
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(Collector(collector, user))
    }

    private class Collector<T>(
        private val collector: FlowCollector<Boolean>,
        private val user: User,
    ) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            // A missing pick maps to null, so it counts as unchanged only when no birth date is
            // stored.
            val changed = (value as BravetroDatePicker.Timestamp?)?.asUnixEpochMillis != user.birthDate
            collector.emit(changed)
        }
    }
}
