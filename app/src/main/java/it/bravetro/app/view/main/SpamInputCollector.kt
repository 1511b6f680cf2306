/*
 * Collector that forwards each HomeSpam value, null included, unchanged to the wrapped collector.
 */
package it.bravetro.app.view.main

import it.bravetro.app.view.main.modelview.HomeSpam

import kotlinx.coroutines.flow.FlowCollector

internal class SpamInputCollector(
    private val collector: FlowCollector<HomeSpam?>,
) : FlowCollector<HomeSpam?> {

    override suspend fun emit(value: HomeSpam?) = collector.emit(value)
}
