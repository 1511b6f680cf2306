/*
 * Immutable holder of text labels, bottle counts and flags for a dashboard, whose values are fixed
 * once the object is built.
 */
package it.bravetro.app.view.sustainability.modelview

/**
 * Only the last four parameters have defaults: the current bottle quantity starts at 0, and the
 * CO2 value, bar completion and coupon button status are null unless the caller passes them.
 */
class CoripetDashboardModelView(
    val labelRecycledBottlesTitleLabel: String, val pzLabel: String, val asteriskLabel: String, val xLabel: String,
    val generatedCouponTitleLabel: String, val btnLabelCouponSectionLabel: String, val labelCouponSectionNotAvailableLabel: String,
    val sectionEnvironmentTitleLabel: String, val labelKg: String, val labelCO2Description: String, val sectionEnvironmentDescriptionLabel: String,
    val sectionBottlesTitleLabel: String, val sectionBottlesDescriptionLabel: String, val maxBottleQuantity: Int, val labelBottleQuantityCounter: String,
    val labelBottleQuantityDescription: String, val isCouponingEnabled: Boolean, val labelCouponButton: String, val labelCouponButtonDescription: String,
    val labelGeneratedCouponNumber: String, val currentBottleQuantity: Int = 0, val labelCO2KgValue: String? = null, val currentBarCompletionNumber: Int? = null,
    val requestCouponButtonEnabledStatus: Boolean? = null
) {
}
