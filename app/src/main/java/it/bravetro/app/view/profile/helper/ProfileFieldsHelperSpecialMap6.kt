package it.bravetro.app.view.profile.helper

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Risolve l'etichetta remota per la chiave ricevuta; una chiave null resta null. */
class ProfileFieldsHelperSpecialMap6(
    private val `$this_transform`: Flow<String?>,
    private val `this$0`: ProfileFieldsHelper,
) : Flow<String?> {
  /**
   * Keys are handled one at a time: upstream waits until each label lookup finishes and is
   * emitted.
   */
  public override suspend fun collect(collector: FlowCollector<String?>) {
    `$this_transform`.collect(ProfileFieldsHelperSpecialMap6Collector(collector,
        `this$0`))
  }
}
