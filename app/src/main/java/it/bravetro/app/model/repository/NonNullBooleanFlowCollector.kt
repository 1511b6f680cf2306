/*
 * Forwards each optional boolean downstream, replacing null with false so an unset flag reads the
 * same as an explicit false.
 */
package it.bravetro.app.model.repository

import kotlinx.coroutines.flow.FlowCollector

class NonNullBooleanFlowCollector(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<Boolean?> {


    override suspend fun emit(value: Boolean?) {
        downstream.emit(value ?: false)
    }
}
