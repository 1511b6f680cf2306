/*
 * Defines the set of analytics hooks that agreements and consents screens call, leaving each
 * concrete helper to decide what, if anything, is sent to TrackingManager. Three hooks are
 * abstract, and three are open no-ops that subclasses override only when needed. The companion
 * functions send fixed names and need no instance.
 */
package it.bravetro.app.view.agreements.trackings

import android.os.Bundle
import it.bravetro.app.tracking.TrackingManager

abstract class AAgreementsFragmentTrackingHelper {

    enum class AgreementChannel {
        MARKETING
    }

    abstract fun trackPage(savedInstanceState: Bundle?)
    abstract fun trackSubmitError(errorMsg: String)
    abstract fun trackAction_CTAcontinueConsents(agreementsSelectionList: List<Boolean?>)

    /**
     * The open hooks do nothing by default, so a helper that doesn't override them sends nothing
     * for these events.
     */
    open fun trackAction_Consensi_Gestione_TastoChiudi() {
        // Optional
    }

    open fun trackAction_Consensi_Gestione_Tap_Privacy_Check_Update(privacySelectionId: String) {
        // Optional
    }

    open fun trackPage_GenericRegistrationError(errorMsg: String) {
        // Optional
    }

    companion object {
        fun trackAction_CanaliDiContatto_TapToggle() {
            TrackingManager.trackAction("Canali di contatto_Tap toggle")
        }

        fun trackAction_CanaliDiContatto_TapAccordion() {
            TrackingManager.trackAction("Canali di contatto_Tap accordion")
        }

        /**
         * Each AgreementChannel needs its own branch here to send a state name.
         */
        fun trackState_CanaliDiContatto_Dialog(agreementChannel: AgreementChannel) {
            when (agreementChannel) {
                AgreementChannel.MARKETING -> TrackingManager.trackState("Canali di contatto_Dialog consensi marketing")
            }
        }
    }
}
