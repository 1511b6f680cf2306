/*
 * Turns each surname from the upstream flow into a flag telling whether it differs from the user's
 * stored surname; each collect wraps the downstream collector and emits one flag per upstream
 * value, repeats included.
 */
package it.bravetro.app.view.profile

import it.bravetro.app.model.remote.data.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Emits true whenever the entered surname differs from the user's stored one.
class SurnameChangedFlow(
    private val upstream: Flow<String?>,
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
            // A null entry against a null stored surname yields false.
            val changed = (value as String?) != user.surname
            collector.emit(changed)
        }
    }
}
