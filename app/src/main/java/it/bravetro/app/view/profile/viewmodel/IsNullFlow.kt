package it.bravetro.app.view.profile.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow of an inlined `map` that emits whether each upstream value is `null`.
 *
 * @param flow The upstream flow.
 */
internal class IsNullFlow(
  private val flow: Flow<Any?>
) : Flow<Boolean> {
  override suspend fun collect(collector: FlowCollector<Boolean>) {
    // Upstream values must be String or null, or collection fails on the cast.
    this.flow.collect(IsNullFlowCollector<Any?>(collector))
  }
}
