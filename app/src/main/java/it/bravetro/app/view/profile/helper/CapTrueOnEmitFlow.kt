/*
 * Wraps a Unit flow. Each collect starts a fresh upstream collection and emits true once for every
 * upstream event.
 */
package it.bravetro.app.view.profile.helper

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emette `true` per ogni evento ricevuto.
 */
class CapTrueOnEmitFlow(
    private val upstream: Flow<Unit>,
) : Flow<Boolean> {
  public override suspend fun collect(collector: FlowCollector<Boolean>) {
    upstream.collect(CapTrueOnEmitCollector(collector))
  }
}
