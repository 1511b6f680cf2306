/*
 * Wraps a timestamp flow so that collectors receive change flags for the spouse birth date instead
 * of the raw picks.
 */
package it.bravetro.app.view.profile

import it.bravetro.app.compose.widget.BravetroDatePicker
import it.bravetro.app.model.remote.data.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SpouseBirthDateChangedFlow(
    private val source: Flow<BravetroDatePicker.Timestamp?>,
    private val user: User
) : Flow<Boolean> {
    /**
     * Each collect call builds a fresh SpouseBirthDateChangedCollector and collects the source
     * again.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) =
        source.collect(SpouseBirthDateChangedCollector(collector, user))
}
