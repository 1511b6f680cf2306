/*
 * Maps a user flow to nullable birth dates, collecting the source anew for each collector through
 * BirthDateCollector.
 */
package it.bravetro.app.model.repository

import it.bravetro.app.model.remote.data.User

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BirthDateFlow(
    private val flow: Flow<User>
) : Flow<Long?> {
    override suspend fun collect(collector: FlowCollector<Long?>) {
        flow.collect(BirthDateCollector(collector))
    }
}
