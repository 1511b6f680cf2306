/*
 * Defines the closed set of entries a profile view model can hand out: fifteen data classes and a
 * Divider object. Each data class carries a required label, a notification-dot flag, an optional
 * chip label and a tooltip state, while Divider has no data of its own. Because the class is
 * sealed, a when over ProfileAction can be exhaustive, so adding a variant makes each such when
 * fail to compile until it handles the new case. Gamification is the only variant with an extra
 * field, an image URL.
 */
package it.bravetro.app.view.profile.modelView

import it.bravetro.app.view.utils.tooltip.state.BravetroTooltipState

/**
 * Every data subclass overrides all four properties through its own constructor and calls this
 * constructor with no arguments. These defaults are therefore what Divider exposes: an empty
 * label, no dot, a null chip and a fresh tooltip state.
 */
sealed class ProfileAction(
    open val label: String = "",
    open val hasNotificationDot: Boolean = false,
    open val chipLabel: String? = null,
    open val tooltipState: BravetroTooltipState = BravetroTooltipState(),
) {
    /**
     * label has no default in any data variant, so each must be built with one. Leaving out the
     * rest gives no dot, no chip, and a BravetroTooltipState() evaluated anew for that instance.
     * The generated equals, hashCode and copy cover only these constructor properties.
     */
    data class BravetroBrands(
        override val label: String,
        override val hasNotificationDot: Boolean = false,
        override val chipLabel: String? = null,
        override val tooltipState: BravetroTooltipState = BravetroTooltipState(),
    ) : ProfileAction()

    data class BravetroPay(
        override val label: String,
        override val hasNotificationDot: Boolean = false,
        override val chipLabel: String? = null,
        override val tooltipState: BravetroTooltipState = BravetroTooltipState(),
    ) : ProfileAction()

    data class Couponing(
        override val label: String,
        override val hasNotificationDot: Boolean = false,
        override val chipLabel: String? = null,
        override val tooltipState: BravetroTooltipState = BravetroTooltipState(),
    ) : ProfileAction()

    data class DigitalStamp(
        override val label: String,
        override val hasNotificationDot: Boolean = false,
        override val chipLabel: String? = null,
        override val tooltipState: BravetroTooltipState = BravetroTooltipState(),
    ) : ProfileAction()

    data class EcommerceOrders(
        override val label: String,
        override val hasNotificationDot: Boolean = false,
        override val chipLabel: String? = null,
        override val tooltipState: BravetroTooltipState = BravetroTooltipState(),
    ) : ProfileAction()

    data class FavoriteProducts(
        override val label: String,
        override val hasNotificationDot: Boolean = false,
        override val chipLabel: String? = null,
        override val tooltipState: BravetroTooltipState = BravetroTooltipState(),
    ) : ProfileAction()

    /**
     * imageUrl follows three defaulted parameters and has no default itself, so a call passing
     * just a label and an image must name it, for example Gamification(label = x, imageUrl = y).
     * It also takes part in this variant's equality and copy.
     */
    data class Gamification(
        override val label: String,
        override val hasNotificationDot: Boolean = false,
        override val chipLabel: String? = null,
        override val tooltipState: BravetroTooltipState = BravetroTooltipState(),
        val imageUrl: String,
    ) : ProfileAction()

    data class Insurances(
        override val label: String,
        override val hasNotificationDot: Boolean = false,
        override val chipLabel: String? = null,
        override val tooltipState: BravetroTooltipState = BravetroTooltipState(),
    ) : ProfileAction()

    data class Logout(
        override val label: String,
        override val hasNotificationDot: Boolean = false,
        override val chipLabel: String? = null,
        override val tooltipState: BravetroTooltipState = BravetroTooltipState(),
    ) : ProfileAction()

    data class News(
        override val label: String,
        override val hasNotificationDot: Boolean = false,
        override val chipLabel: String? = null,
        override val tooltipState: BravetroTooltipState = BravetroTooltipState(),
    ) : ProfileAction()

    data class Recipes(
        override val label: String,
        override val hasNotificationDot: Boolean = false,
        override val chipLabel: String? = null,
        override val tooltipState: BravetroTooltipState = BravetroTooltipState(),
    ) : ProfileAction()

    data class Services(
        override val label: String,
        override val hasNotificationDot: Boolean = false,
        override val chipLabel: String? = null,
        override val tooltipState: BravetroTooltipState = BravetroTooltipState(),
    ) : ProfileAction()

    data class Settings(
        override val label: String,
        override val hasNotificationDot: Boolean = false,
        override val chipLabel: String? = null,
        override val tooltipState: BravetroTooltipState = BravetroTooltipState(),
    ) : ProfileAction()

    data class Sustainability(
        override val label: String,
        override val hasNotificationDot: Boolean = false,
        override val chipLabel: String? = null,
        override val tooltipState: BravetroTooltipState = BravetroTooltipState(),
    ) : ProfileAction()

    data class Travel(
        override val label: String,
        override val hasNotificationDot: Boolean = false,
        override val chipLabel: String? = null,
        override val tooltipState: BravetroTooltipState = BravetroTooltipState(),
    ) : ProfileAction()

    data class YourStores(
        override val label: String,
        override val hasNotificationDot: Boolean = false,
        override val chipLabel: String? = null,
        override val tooltipState: BravetroTooltipState = BravetroTooltipState(),
    ) : ProfileAction()

    /**
     * A single shared instance with no constructor, so it cannot be given a label, chip or
     * tooltip. Callers can match it with is or ==, and its toString prints Divider.
     */
    data object Divider : ProfileAction()
}
