/*
 * Declares tracking hooks that subclasses implement: a page view receiving the saved-state Bundle,
 * plus search and choose actions that each receive an address string.
 */
package it.bravetro.app.view.common.address.trackings

import android.os.Bundle
import it.bravetro.app.tracking.abstracts.GenericTrackingHelper

abstract class ASearchAddressDialogFragmentTrackingHelper: GenericTrackingHelper() {

    abstract fun trackAction_CTAserchPdv(address: String)
    abstract fun trackAction_ChoosePdv(address: String)
    abstract fun trackPage(savedInstanceState: Bundle?)
}
