/*
 * Wraps an upstream Long flow so collectors receive only values above zero and at most seven days
 * in milliseconds; 0 and 604800001 are dropped.
 */
package it.bravetro.app.view.svgamification.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class WithinSevenDaysFilter(
    private val collector: Flow<Long>,
) : Flow<Long> {
    override suspend fun collect(collector: FlowCollector<Long>) =
        this.collector.collect(
            WithinSevenDaysFilterCollector(collector = collector),
        )
}
