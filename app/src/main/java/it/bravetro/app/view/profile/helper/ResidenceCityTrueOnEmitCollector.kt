/*
 * Collector that emits true downstream once per value received, whatever that value is.
 */
package it.bravetro.app.view.profile.helper

import kotlinx.coroutines.flow.FlowCollector

class ResidenceCityTrueOnEmitCollector<T>(private val downstream: FlowCollector<Boolean>) :
  FlowCollector<T> {
  public override suspend fun emit(`value`: T): Unit {
    return downstream.emit(true)
  }
}
