/*
 * Re-emits each key from source as its looked-up label, or as null with no lookup when the key is
 * null.
 */
package it.bravetro.app.view.profile.helper

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ResidenceCityLabelLookupFlow(private val source: Flow<String?>,
    private val helper: ProfileFieldsHelper) : Flow<String?> {
  public override suspend fun collect(collector: FlowCollector<String?>): Unit {
    source.collect {
      collector.emit(if (it == null) null else this.helper.remoteTextRepository.getLabelSuspend(it))
    }
  }
}
