/*
 * Passes on each value with leading and trailing whitespace trimmed, so " a b " becomes "a b".
 * Values must be Strings.
 */
package it.bravetro.app.view.login.viewmodel

import kotlinx.coroutines.flow.FlowCollector

class ManageTextStateFlowCollector<T>(
    val collector: FlowCollector<String>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(
            (value as String).trim()
        )
    }
}
