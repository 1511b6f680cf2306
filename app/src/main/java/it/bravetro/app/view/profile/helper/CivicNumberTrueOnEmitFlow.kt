/*
 * Emits true once per source item and discards the item, so three source emissions yield three
 * trues.
 */
package it.bravetro.app.view.profile.helper

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CivicNumberTrueOnEmitFlow(private val source: Flow<*>) :
  Flow<Boolean> {
  public override suspend fun collect(collector: FlowCollector<Boolean>): Unit {
    source.collect {
      collector.emit(true)
    }
  }
}
