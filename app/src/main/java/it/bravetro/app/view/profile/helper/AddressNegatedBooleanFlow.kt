package it.bravetro.app.view.profile.helper

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emette la negazione di ogni valore booleano ricevuto.
 */
class AddressNegatedBooleanFlow(
    private val upstream: Flow<Boolean>,
) : Flow<Boolean> {
  /**
   * Each collection runs the source again; values keep their order and are only inverted.
   */
  public override suspend fun collect(collector: FlowCollector<Boolean>) {
    upstream.collect(AddressNegatedBooleanCollector(collector))
  }
}
