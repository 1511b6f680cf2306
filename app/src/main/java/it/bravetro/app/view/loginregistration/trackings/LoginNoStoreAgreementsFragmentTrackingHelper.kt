/*
 * Supplies an agreements tracking helper whose page, consent-continue and submit-error hooks all
 * do nothing, so none of these three hooks sends an event.
 */
package it.bravetro.app.view.loginregistration.trackings

import android.os.Bundle

import it.bravetro.app.view.agreements.trackings.AAgreementsFragmentTrackingHelper

class LoginNoStoreAgreementsFragmentTrackingHelper : AAgreementsFragmentTrackingHelper() {

    override fun trackPage(savedInstanceState: Bundle?) {
    }

    override fun trackAction_CTAcontinueConsents(agreementsSelectionList: List<Boolean?>) {
    }

    override fun trackSubmitError(errorMsg: String) {
    }
}
