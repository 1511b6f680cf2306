package it.bravetro.app.view.profile.viewmodel

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector of an inlined `map` that forwards whether each value is `true`.
 *
 * @param collector The downstream collector.
 */
internal class IsTrueFlowCollector<T>(
  private val collector: FlowCollector<Boolean>
) : FlowCollector<Any?> {
  override suspend fun emit(value: Any?) {
    // Anything other than Boolean true, including null or other types, maps to false.
    val transformed = value == true
    this.collector.emit(transformed)
  }
}
