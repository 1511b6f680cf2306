/*
 * Tells which of two entry points opened the sheet, and whether a travel coupon was chosen.
 */
package it.bravetro.app.view.refreshCampaign.state

/**
 * Each subclass overrides travelCouponChosen, so reading it returns the subclass's value, not this
 * false default.
 */
sealed class RefreshCampaignBottomSheetMode(
    open val travelCouponChosen: Boolean = false
) {
    data class FromAgreementsScreen(override val travelCouponChosen: Boolean = false)
        : RefreshCampaignBottomSheetMode()
    /**
     * The profile-update mode alone carries withEmailChange, which is null by default.
     */
    data class FromProfileUpdate(
        val withEmailChange: String? = null,
        override val travelCouponChosen: Boolean = false
    ) : RefreshCampaignBottomSheetMode()
}
