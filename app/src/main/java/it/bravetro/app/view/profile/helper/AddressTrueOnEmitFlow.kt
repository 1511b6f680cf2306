/*
 * Wraps a Unit flow. Every collect call subscribes to it anew and emits true once per upstream
 * event.
 */
package it.bravetro.app.view.profile.helper

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Emette `true` per ogni evento ricevuto. */
class AddressTrueOnEmitFlow(
    private val upstream: Flow<Unit>,
) : Flow<Boolean> {
  public override suspend fun collect(collector: FlowCollector<Boolean>) {
    upstream.collect(AddressTrueOnEmitCollector(collector))
  }
}
