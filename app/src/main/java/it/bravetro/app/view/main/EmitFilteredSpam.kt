/*
 * Fallback for a failing spam flow: logs the throwable through Timber, then emits null instead.
 */
package it.bravetro.app.view.main

import it.bravetro.app.view.main.modelview.HomeSpam

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

suspend fun FlowCollector<HomeSpam?>.emitFilteredSpam(
    t: Throwable
) {
    Timber.e(t, "Filtered Exception: $t")
    emit(null)
}
