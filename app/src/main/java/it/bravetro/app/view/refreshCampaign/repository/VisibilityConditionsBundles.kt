/*
 * Pairs a visibility flag with the data each refresh campaign condition needs to display:
 * agreements, the two differing emails, or a phone number.
 */
package it.bravetro.app.view.refreshCampaign.repository

import it.bravetro.app.view.agreements.modelview.PrivacyModelView

/**
 * Each subclass forwards its v to visibility, so callers can read it without knowing the subtype.
 */
sealed class VisibilityConditionsBundles(val visibility: Boolean) {
    data class AgreementsBundle(
        val v: Boolean, val agreementsList: List<PrivacyModelView>
    ) : VisibilityConditionsBundles(v)

    data class EmailDifferentBundle(
        val v: Boolean,

        val loginEmail: String,
        val cardEmail: String
    ) : VisibilityConditionsBundles(v)

    data class NumberIncorrectBundle(
        val v: Boolean,
        val phoneNumber: String
    ) : VisibilityConditionsBundles(v)
}
