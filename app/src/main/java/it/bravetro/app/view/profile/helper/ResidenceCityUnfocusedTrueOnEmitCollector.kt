/*
 * Collector that sends true downstream for each value it receives and ignores the value itself.
 */
package it.bravetro.app.view.profile.helper

import kotlinx.coroutines.flow.FlowCollector

class ResidenceCityUnfocusedTrueOnEmitCollector<T>(private val downstream: FlowCollector<Boolean>) :
  FlowCollector<T> {
  public override suspend fun emit(`value`: T): Unit {
    return downstream.emit(true)
  }
}
