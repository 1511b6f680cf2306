/*
 * Forwards each false value to the downstream collector and ignores every true value it receives.
 */
package it.bravetro.app.view.profile.helper

import kotlinx.coroutines.flow.FlowCollector

class CapFocusLostCollector<T>(private val downstream: FlowCollector<Boolean>): FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        if (!value)
            downstream.emit(value)
    }

}
