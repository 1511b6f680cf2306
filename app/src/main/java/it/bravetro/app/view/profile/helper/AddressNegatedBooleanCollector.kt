/*
 * Forwards the negation of every received boolean, so true arrives downstream as false.
 */
package it.bravetro.app.view.profile.helper

import kotlinx.coroutines.flow.FlowCollector

class AddressNegatedBooleanCollector(
  private val downstream: FlowCollector<Boolean>,
) : FlowCollector<Boolean> {
  public override suspend fun emit(value: Boolean) {
    downstream.emit(!value)
  }
}
