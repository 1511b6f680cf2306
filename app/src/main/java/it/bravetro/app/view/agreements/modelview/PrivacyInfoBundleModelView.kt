/*
 * Groups the privacy disclaimer, items and version; every field has a default, userType being -1.
 */
package it.bravetro.app.view.agreements.modelview

data class PrivacyInfoBundleModelView(
    val privacyDisclaimerLabel: String = "",
    val privacyList: List<PrivacyModelView> = emptyList(),
    val privacyInformationVersion: String = "",
    val userType: Int = -1
)
