/*
 * Wraps a timestamp flow so that each collection feeds its values through a new
 * BirthDateChild3ChangedCollector, yielding change flags.
 */
package it.bravetro.app.view.profile

import it.bravetro.app.compose.widget.BravetroDatePicker
import it.bravetro.app.model.remote.data.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BirthDateChild3ChangedFlow(
    private val source: Flow<BravetroDatePicker.Timestamp?>,
    private val user: User
) : Flow<Boolean> {
    /**
     * Each collect call collects the source anew with its own collector bound to this user.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) =
        source.collect(BirthDateChild3ChangedCollector(collector, user))
}
