package it.bravetro.app.view.svgamification.viewmodel

import kotlinx.coroutines.flow.FlowCollector

class WithinSevenDaysFilterCollector(
    private val collector: FlowCollector<Long>,
) : FlowCollector<Long> {
    override suspend fun emit(value: Long) {
        // 604800000 is 7 × 86,400,000 ms, so exactly seven days passes and zero is dropped.
        when {
            // only values within the next 7 days (in milliseconds) pass
            value <= 0 || value > 604800000L -> Unit
            else -> collector.emit(value)
        }
    }
}
