/*
 * Models the home-screen shortcuts as a closed set of three kinds, each with a label, a drawable
 * resource id and a tooltip state.
 */
package it.bravetro.app.view.common.shortcut.modelview

import androidx.annotation.DrawableRes
import it.bravetro.app.view.utils.tooltip.state.BravetroTooltipState

sealed class HomeShortcutItem(
    open val label: String,
    @DrawableRes
    open val image: Int,
    open val tooltipState: BravetroTooltipState = BravetroTooltipState(),
) {

    /**
     * Only this subtype takes its tooltip state from the caller. The superclass call passes only
     * label and image, so the base property gets its default, but this override is the value
     * callers read.
     */
    data class Sustainability(
        override val label: String,
        @DrawableRes
        override val image: Int,
        override val tooltipState: BravetroTooltipState,
    ) : HomeShortcutItem(label, image)

    /**
     * Keeps the base default BravetroTooltipState(), as does SearchShop.
     */
    data class ContactUs(
        override val label: String,
        @DrawableRes
        override val image: Int,
    ) : HomeShortcutItem(label, image)

    data class SearchShop(
        override val label: String,
        @DrawableRes
        override val image: Int,
    ) : HomeShortcutItem(label, image)
}
