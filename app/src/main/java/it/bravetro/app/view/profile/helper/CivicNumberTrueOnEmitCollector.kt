/*
 * Collector that ignores each value's content and emits true downstream once per value received.
 */
package it.bravetro.app.view.profile.helper

import kotlinx.coroutines.flow.FlowCollector

class CivicNumberTrueOnEmitCollector<T>(private val downstream: FlowCollector<Boolean>) :
  FlowCollector<T> {
  public override suspend fun emit(`value`: T): Unit {
    return downstream.emit(true)
  }
}
