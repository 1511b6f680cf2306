package it.bravetro.app.view.main

import it.bravetro.app.view.main.modelview.HomeSpam
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow transform that emits the AnteCPlus reminder when the flag is set, null otherwise.
 */
class AnteCPlusReminderFlow(private val flow: Flow<Any?>) :
    Flow<HomeSpam.AnteCPlusReminder?> {
    override suspend fun collect(collector: FlowCollector<HomeSpam.AnteCPlusReminder?>) {
        // Each collection subscribes to the upstream anew, and the mapping itself holds no state.
        flow.collect(AnteCPlusReminderCollector(collector))
    }
}
