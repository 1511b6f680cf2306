/*
 * Forwards each string with leading and trailing whitespace removed, so an all-blank string
 * becomes empty.
 */
package it.bravetro.app.view.profile

import kotlinx.coroutines.flow.FlowCollector

internal class TrimmingCollector(
    private val downstream: FlowCollector<String>,
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        downstream.emit(value.trim())
    }
}
