/*
 * Re-emits each key from source as its looked-up label, or null when the key is null.
 */
package it.bravetro.app.view.profile.helper

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CivicNumberLabelLookupFlow(private val source: Flow<String?>,
    private val helper: ProfileFieldsHelper) : Flow<String?> {
  public override suspend fun collect(collector: FlowCollector<String?>): Unit {
    // Each lookup finishes before source can send the next key.
    source.collect {
      collector.emit(if (it == null) null else this.helper.remoteTextRepository.getLabelSuspend(it))
    }
  }
}
