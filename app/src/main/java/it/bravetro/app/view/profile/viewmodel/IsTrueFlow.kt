package it.bravetro.app.view.profile.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow of an inlined `map` that emits whether each upstream value is `true`.
 *
 * @param flow The upstream flow.
 */
internal class IsTrueFlow(
  private val flow: Flow<Any?>
) : Flow<Boolean> {
  override suspend fun collect(collector: FlowCollector<Boolean>) {
    // Each collect call wraps the downstream collector anew, so collectors share no state.
    this.flow.collect(IsTrueFlowCollector<Any?>(collector))
  }
}
