/*
 * Stands in for a real tracking helper that is not known yet. Each override wraps its call in a
 * lambda. The lambda runs at once if a delegate is set, or is queued otherwise. initialize sets
 * the delegate, then runs the queued lambdas in the order they were added.
 */
package it.bravetro.app.view.agreements.trackings

import android.os.Bundle
import java.util.concurrent.ConcurrentLinkedQueue

class AgreementsTrackingHelperWrapper : AAgreementsFragmentTrackingHelper() {

    private var delegateTrackingHelper: AAgreementsFragmentTrackingHelper? = null
    /**
     * Holds the lambdas deferred while no delegate is set, kept in first-in, first-out order.
     */
    private val uninitializedTrackingsQueue = ConcurrentLinkedQueue<() -> Unit>()

    /**
     * Delays the tracking until an actual tracking helper is set
     * */
    private fun deferToWhenInitialized(block : () -> Unit) {
        if (delegateTrackingHelper == null) {
            uninitializedTrackingsQueue.add(block)
        } else {
            block()
        }
    }

    /**
     * Initializes the real tracking helper which will be used to call
     * the actual tracking methods
     * */
    fun initialize(delegateTrackingHelper: AAgreementsFragmentTrackingHelper) {
        // The delegate is set before the queue is drained, so the drained lambdas reach it and new
        // calls made during the drain run directly.
        this.delegateTrackingHelper = delegateTrackingHelper
        while (uninitializedTrackingsQueue.isNotEmpty()) {
            // poll can return null if the queue emptied after the isNotEmpty check, so the safe
            // call skips that case.
            uninitializedTrackingsQueue.poll()?.invoke()
        }
    }

    override fun trackPage(savedInstanceState: Bundle?) {
        deferToWhenInitialized {
            // The lambda reads the delegate when it runs, not when it was queued. The safe call is
            // needed because the field is a nullable var.
            delegateTrackingHelper?.trackPage(savedInstanceState)
        }
    }

    override fun trackAction_CTAcontinueConsents(agreementsSelectionList: List<Boolean?>) {
        deferToWhenInitialized {
            delegateTrackingHelper?.trackAction_CTAcontinueConsents(agreementsSelectionList)
        }
    }

    override fun trackSubmitError(errorMsg: String) {
        deferToWhenInitialized {
            delegateTrackingHelper?.trackSubmitError(errorMsg)
        }
    }

    override fun trackAction_Consensi_Gestione_TastoChiudi() {
        deferToWhenInitialized {
            delegateTrackingHelper?.trackAction_Consensi_Gestione_TastoChiudi()
        }
    }

    override fun trackAction_Consensi_Gestione_Tap_Privacy_Check_Update(privacySelectionId: String) {
        deferToWhenInitialized {
            delegateTrackingHelper?.trackAction_Consensi_Gestione_Tap_Privacy_Check_Update(privacySelectionId)
        }
    }

    override fun trackPage_GenericRegistrationError(errorMsg: String) {
        deferToWhenInitialized {
            delegateTrackingHelper?.trackPage_GenericRegistrationError(errorMsg)
        }
    }

}
