/*
 * Declares the tracking hooks for the card request final step: one for the page view and one for
 * clicks on the continue button.
 */
package it.bravetro.app.view.cardrequest.cartainsieme.trackings

import android.os.Bundle

import it.bravetro.app.tracking.abstracts.GenericTrackingHelper

abstract class ACardRequestFinalStepFragmentTrackingHelper : GenericTrackingHelper() {

    abstract fun trackPage(
        savedInstanceState: Bundle?
    )

    abstract fun trackAction_ContinueCTAClick()
}
