/*
 * Forwards to downstream the label looked up for each emitted key; a null key skips the lookup and
 * forwards null.
 */
package it.bravetro.app.view.profile.helper

import kotlinx.coroutines.flow.FlowCollector

class CivicNumberLabelLookupCollector<T>(private val downstream: FlowCollector<String?>,
    private val helper: ProfileFieldsHelper) : FlowCollector<T> {
  public override suspend fun emit(`value`: T): Unit {
    // A value that is neither a String nor null fails this cast.
    val key = value as String?
    return downstream.emit(if (key == null) null else this.helper.remoteTextRepository.getLabelSuspend(key))
  }
}
