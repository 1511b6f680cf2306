/*
 * Turns emitted users into their birth dates for a wrapped collector.
 */
package it.bravetro.app.model.repository

import it.bravetro.app.model.remote.data.User

import kotlinx.coroutines.flow.FlowCollector

class BirthDateCollector<T>(
    private val collector: FlowCollector<Long?>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Non-User values throw ClassCastException.
        collector.emit((value as User).birthDate)
    }
}
