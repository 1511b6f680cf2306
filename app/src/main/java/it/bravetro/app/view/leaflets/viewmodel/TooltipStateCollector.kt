/*
 * Converts recommendation tooltips from upstream into tooltip states, and replaces each missing
 * field with an empty string.
 */
package it.bravetro.app.view.leaflets.viewmodel

import it.bravetro.app.model.remote.data.tooltip.RecommendationsTooltip
import it.bravetro.app.view.utils.tooltip.TooltipUtils

import kotlinx.coroutines.flow.FlowCollector

class TooltipStateCollector(private val downstream: FlowCollector<TooltipUtils.TooltipState>) : FlowCollector<Any?> {
  public override suspend fun emit(`value`: Any?) {
    val state = (value as RecommendationsTooltip?)?.let { TooltipUtils.TooltipState(it.tooltipId ?: "", it.type ?: "", it.title ?: "", it.body ?: "") }
    // Null upstream values are dropped rather than forwarded, so downstream receives only non-null
    // states.
    if (state != null) {
      downstream.emit(state)
    }
  }
}
