package it.bravetro.app.view.profile.helper

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Risolve l'etichetta remota per la chiave ricevuta; una chiave null resta null. */
class ProfileFieldsHelperSpecialMap9(
    private val `$this_transform`: Flow<String?>,
    private val `this$0`: ProfileFieldsHelper,
) : Flow<String?> {
  /**
   * Lookups run in sequence, so a slow label lookup holds back later keys.
   */
  public override suspend fun collect(collector: FlowCollector<String?>) {
    `$this_transform`.collect(ProfileFieldsHelperSpecialMap9Collector(collector,
        `this$0`))
  }
}
