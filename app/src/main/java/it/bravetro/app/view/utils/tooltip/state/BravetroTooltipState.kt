/*
 * Holds one tooltip's id, type, title, message and visibility; the defaults describe a hidden,
 * empty tooltip of type SKIP.
 */
package it.bravetro.app.view.utils.tooltip.state

import it.bravetro.app.model.remote.data.tooltip.RecommendationsTooltip

open class BravetroTooltipState(
    val id: String = "",
    val type: String = "SKIP",
    val title: String = "",
    val message: String = "",
    val show: Boolean = false,
) {
    /**
     * Null remote fields become empty strings, and the remote body fills message.
     */
    constructor(tooltip: RecommendationsTooltip, show: Boolean) : this(
        tooltip.tooltipId.orEmpty(),
        tooltip.type.orEmpty(),
        tooltip.title.orEmpty(),
        tooltip.body.orEmpty(),
        show
    )
}
