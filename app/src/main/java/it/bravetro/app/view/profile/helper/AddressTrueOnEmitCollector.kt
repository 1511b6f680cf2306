/*
 * Turns each Unit event into a true emission downstream, one per event.
 */
package it.bravetro.app.view.profile.helper

import kotlinx.coroutines.flow.FlowCollector

class AddressTrueOnEmitCollector(
  private val downstream: FlowCollector<Boolean>,
) : FlowCollector<Unit> {
  public override suspend fun emit(value: Unit) {
    downstream.emit(true)
  }
}
