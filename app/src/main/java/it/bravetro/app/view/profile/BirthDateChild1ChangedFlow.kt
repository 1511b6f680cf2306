/*
 * Maps each date picked for the first child to whether its epoch millis differ from the user's
 * saved birth date.
 */
package it.bravetro.app.view.profile

import it.bravetro.app.compose.widget.BravetroDatePicker
import it.bravetro.app.model.remote.data.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class BirthDateChild1ChangedFlow(
    private val upstream: Flow<BravetroDatePicker.Timestamp?>,
    private val user: User,
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // A null pick reads as unchanged only when the saved date is also null.
        upstream.collect(BirthDateChild1ChangedCollector(collector, user))
    }
}
