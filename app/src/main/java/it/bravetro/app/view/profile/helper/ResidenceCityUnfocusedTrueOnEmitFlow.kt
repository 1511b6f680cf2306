/*
 * Emits true once per item of source and completes when source completes, so two items give two
 * trues.
 */
package it.bravetro.app.view.profile.helper

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ResidenceCityUnfocusedTrueOnEmitFlow(private val source: Flow<*>) :
  Flow<Boolean> {
  public override suspend fun collect(collector: FlowCollector<Boolean>): Unit {
    source.collect {
      collector.emit(true)
    }
  }
}
