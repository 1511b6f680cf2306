/*
 * Forwards each numeric upstream value to the delegate as an Int, except 0 and 1, which are
 * dropped.
 */
package it.bravetro.app.view.main

import kotlinx.coroutines.flow.FlowCollector

class GamificationUserTypeCollector(
    private val delegate: FlowCollector<Int>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // A value that is not a Number throws ClassCastException here.
        val v = (value as Number).toInt()
        if (v == 0 || v == 1) return
        delegate.emit(v)
    }
}
