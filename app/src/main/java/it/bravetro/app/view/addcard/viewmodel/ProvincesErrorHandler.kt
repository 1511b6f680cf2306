/*
 * Answers a throwable by emitting an empty province list to the collector, and the throwable
 * itself is not read.
 */
package it.bravetro.app.view.addcard.viewmodel

import it.bravetro.app.model.remote.data.territory.Province

import kotlinx.coroutines.flow.FlowCollector

private suspend fun provincesErrorHandler(collector: FlowCollector<List<Province>>, ignored: Throwable) = with(collector) {
    emit(emptyList())
}
