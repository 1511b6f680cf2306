package it.bravetro.app.view.profile.helper

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Risolve l'etichetta remota per la chiave ricevuta; una chiave null resta null. */
class AddressLabelLookupFlow(
    private val upstream: Flow<String?>,
    private val helper: ProfileFieldsHelper,
) : Flow<String?> {
  /**
   * Lookups run in sequence, so a slow label lookup holds back later keys.
   */
  public override suspend fun collect(collector: FlowCollector<String?>) {
    upstream.collect(AddressLabelLookupCollector(collector,
        helper))
  }
}
