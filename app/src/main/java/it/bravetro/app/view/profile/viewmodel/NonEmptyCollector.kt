/*
 * Emits true downstream for each non-empty string and false for each empty one.
 */
package it.bravetro.app.view.profile.viewmodel

import kotlinx.coroutines.flow.FlowCollector

class NonEmptyCollector(private val downstream: FlowCollector<Boolean>) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        downstream.emit(value.isNotEmpty())
    }
}
