/*
 * Re-emits each Boolean from source inverted, so a source of true, false yields false, true.
 */
package it.bravetro.app.view.profile.helper

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CivicNumberNegatedBooleanFlow(private val source: Flow<*>) :
  Flow<Boolean> {
  public override suspend fun collect(collector: FlowCollector<Boolean>): Unit {
    source.collect {
      collector.emit(!(it as Boolean))
    }
  }
}
