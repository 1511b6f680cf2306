/*
 * Maps each item of source to true and discards its content, so collection yields as many trues as
 * source emits.
 */
package it.bravetro.app.view.profile.helper

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ResidenceCityTrueOnEmitFlow(private val source: Flow<*>) :
  Flow<Boolean> {
  public override suspend fun collect(collector: FlowCollector<Boolean>): Unit {
    source.collect {
      collector.emit(true)
    }
  }
}
