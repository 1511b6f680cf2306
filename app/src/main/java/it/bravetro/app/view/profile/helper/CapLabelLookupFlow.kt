package it.bravetro.app.view.profile.helper

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Risolve l'etichetta remota per la chiave ricevuta; una chiave null resta null. */
class CapLabelLookupFlow(
    private val upstream: Flow<String?>,
    private val helper: ProfileFieldsHelper,
) : Flow<String?> {
  /**
   * Keys are handled one at a time: upstream waits until each label lookup finishes and is
   * emitted.
   */
  public override suspend fun collect(collector: FlowCollector<String?>) {
    upstream.collect(CapLabelLookupCollector(collector,
        helper))
  }
}
