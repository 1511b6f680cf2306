/*
 * Lazily maps a nullable timestamp flow to a Boolean flow that is true whenever the timestamp is
 * null.
 */
package it.bravetro.app.view.addcard.viewmodel

import it.bravetro.app.compose.widget.BravetroDatePicker.Timestamp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class TimestampNullFlow(
    private val upstream: Flow<Timestamp?>,
): Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Every upstream value, including repeats, produces exactly one Boolean downstream.
        upstream.collect(TimestampNullCollector(collector))
    }
}
