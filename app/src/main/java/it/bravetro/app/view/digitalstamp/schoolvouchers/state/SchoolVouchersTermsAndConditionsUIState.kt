/*
 * UI state for the terms screen, where the nullable texts use null for absent content and the
 * others default to empty.
 */
package it.bravetro.app.view.digitalstamp.schoolvouchers.state

data class SchoolVouchersTermsAndConditionsUIState(
    val termsAndConditionTitle: String = "",
    val termsAndConditionsText: String? = null,
    val termsAndConditionsLinkLabel: String? = null,
    val bottomImageUrl: String = "",
    val bottomText: String? = null,
    val bottomButtonLabel: String = ""
)
