/*
 * Contract whose implementers decide how the startup login context bundle is tracked as user info.
 */
package it.bravetro.app.tracking.interfaces

import it.bravetro.app.tracking.bundle.StartupLoginContextDataBundle

interface ITrackingUserInfoBundleHelper {
    fun trackUserInfoBundle(bundle: StartupLoginContextDataBundle)
}
