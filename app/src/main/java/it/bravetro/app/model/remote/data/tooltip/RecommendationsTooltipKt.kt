@file:JvmName("RecommendationsTooltipKt")

package it.bravetro.app.model.remote.data.tooltip

import com.fasterxml.jackson.annotation.JsonIgnore

import it.bravetro.app.commons.extensions.orZero
import it.bravetro.app.view.utils.tooltip.state.BravetroTooltipState
import it.bravetro.app.view.utils.tooltip.state.ScrollInPagerTooltipState

/**
 * Extension function to check if a tooltip should be displayed for a given tooltipId
 */
@JsonIgnore
fun RecommendationsTooltip?.shouldDisplay(tooltipId: String): BravetroTooltipState {
    // The argument is compared with type, not the tooltipId property; a null receiver or any
    // mismatch gives the no-argument state.
    return this
        ?.takeIf { it.type == tooltipId }
        ?.let { selectedTooltip ->
            BravetroTooltipState(
                selectedTooltip,
                true
            )
        }
        ?: BravetroTooltipState()
}

/**
 * Shows the tooltip only if its type matches and its 1-based position falls inside the available indices.
 */
@JsonIgnore
fun RecommendationsTooltip?.shouldDisplay(
    tooltipId: String,
    availableIndices: IntRange
): ScrollInPagerTooltipState {
    // The state carries the zero-based index and the last available index.
    return this
        ?.takeIf {
            // Position is 1-based: position 3 becomes index 2, shown only if availableIndices (for
            // example 0..4) contains 2.
            it.type == tooltipId && it.position.orZero() - 1 in availableIndices
        }
        ?.let { selectedTooltip ->
            ScrollInPagerTooltipState(
                selectedTooltip.tooltipId.orEmpty(),
                selectedTooltip.type.orEmpty(),
                selectedTooltip.title.orEmpty(),
                selectedTooltip.body.orEmpty(),
                true,
                selectedTooltip.position.orZero() - 1,
                availableIndices.last
            )
        }
        ?: ScrollInPagerTooltipState()
}
