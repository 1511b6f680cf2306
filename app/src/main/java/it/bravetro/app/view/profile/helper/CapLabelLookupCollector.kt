/*
 * Replaces each received key with its label from the helper's remote text repository, then emits
 * it downstream in arrival order.
 */
package it.bravetro.app.view.profile.helper

import kotlinx.coroutines.flow.FlowCollector

class CapLabelLookupCollector(
  private val downstream: FlowCollector<String?>,
  private val helper: ProfileFieldsHelper,
) : FlowCollector<String?> {
  public override suspend fun emit(value: String?) {
    val key = value
    // A null key skips the lookup and emits null.
    downstream.emit(if (key == null) null else helper.remoteTextRepository.getLabelSuspend(key))
  }
}
