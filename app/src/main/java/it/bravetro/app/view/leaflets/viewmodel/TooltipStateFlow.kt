/*
 * Adapts an untyped source flow into tooltip states by collecting it through TooltipStateCollector
 * once for each downstream collector.
 */
package it.bravetro.app.view.leaflets.viewmodel

import it.bravetro.app.view.utils.tooltip.TooltipUtils

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TooltipStateFlow(private val `sourceFlow`: Flow<*>) : Flow<TooltipUtils.TooltipState> {
  public override suspend fun collect(collector: FlowCollector<TooltipUtils.TooltipState>) {
    sourceFlow.collect(TooltipStateCollector(collector))
  }
}
