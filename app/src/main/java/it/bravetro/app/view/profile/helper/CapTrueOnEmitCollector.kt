/*
 * Emits true downstream for each Unit event received, one emission per event.
 */
package it.bravetro.app.view.profile.helper

import kotlinx.coroutines.flow.FlowCollector

class CapTrueOnEmitCollector(
  private val downstream: FlowCollector<Boolean>,
) : FlowCollector<Unit> {
  public override suspend fun emit(value: Unit) {
    downstream.emit(true)
  }
}
