package it.bravetro.app.view.profile.viewmodel

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector of an inlined `map` that forwards whether each value is `null`.
 *
 * @param collector The downstream collector.
 */
internal class IsNullFlowCollector<T>(
  private val collector: FlowCollector<Boolean>
) : FlowCollector<Any?> {
  override suspend fun emit(value: Any?) {
    // Null maps to true; a non-null value that is not a String throws ClassCastException.
    val transformed = (value as String?) == null
    this.collector.emit(transformed)
  }
}
