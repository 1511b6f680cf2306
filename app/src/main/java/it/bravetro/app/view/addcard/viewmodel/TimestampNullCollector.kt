/*
 * Forwards each incoming timestamp downstream as true when it is null, meaning no date is set.
 */
package it.bravetro.app.view.addcard.viewmodel

import it.bravetro.app.compose.widget.BravetroDatePicker.Timestamp
import kotlinx.coroutines.flow.FlowCollector

internal class TimestampNullCollector(
    private val downstream: FlowCollector<Boolean>,
) : FlowCollector<Timestamp?> {
    override suspend fun emit(value: Timestamp?) {
        // Any non-null Timestamp emits false, whatever its value.
        downstream.emit(null == value)
    }
}
