/*
 * Maps a Result flow to booleans through ResultBooleanCollector. A failed Result ends collection
 * with InitError instead of emitting false.
 */
package it.bravetro.app.view.mobilepayment.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ResultBooleanFlow(private val source: Flow<Result<Any?>>): Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(ResultBooleanCollector(collector))
    }
}
