/*
 * Wraps a downstream Boolean collector so that nulls from upstream are emitted as false.
 */
package it.bravetro.app.model.repository

import kotlinx.coroutines.flow.FlowCollector

internal class CouponingNonNullBooleanCollector(private val downstream: FlowCollector<Boolean>) :
    FlowCollector<Boolean?> {
    override suspend fun emit(value: Boolean?) {
        downstream.emit(value = value ?: false)
    }
}
