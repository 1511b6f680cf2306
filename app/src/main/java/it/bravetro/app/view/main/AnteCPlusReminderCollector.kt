/*
 * Forwards the AnteCPlus reminder for each true upstream flag, and null for each false one.
 */
package it.bravetro.app.view.main

import it.bravetro.app.view.main.modelview.HomeSpam
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector used by [AnteCPlusReminderFlow].
 */
class AnteCPlusReminderCollector(
    private val collector: FlowCollector<HomeSpam.AnteCPlusReminder?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A null or non-Boolean value fails the cast and throws.
        collector.emit(
            if (value as Boolean) HomeSpam.AnteCPlusReminder else null
        )
    }
}
