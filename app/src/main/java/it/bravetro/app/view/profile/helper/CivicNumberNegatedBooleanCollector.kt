/*
 * Passes the negation of each Boolean received downstream, so true arrives as false.
 */
package it.bravetro.app.view.profile.helper

import kotlinx.coroutines.flow.FlowCollector

class CivicNumberNegatedBooleanCollector<T>(private val downstream: FlowCollector<Boolean>) :
  FlowCollector<T> {
  public override suspend fun emit(`value`: T): Unit {
    // A null or non-Boolean value fails this cast.
    return downstream.emit(!(value as Boolean))
  }
}
