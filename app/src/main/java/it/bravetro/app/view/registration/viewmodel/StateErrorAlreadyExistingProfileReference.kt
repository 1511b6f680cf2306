package it.bravetro.app.view.registration.viewmodel

import it.bravetro.app.view.registration.tracking.RegistrationLightCredentialsTrackingHelper

/**
 * Reference that forwards the "already existing profile" event to the tracking helper.
 */
internal fun stateErrorAlreadyExistingProfileReference(
    trackingHelper: RegistrationLightCredentialsTrackingHelper
): (String) -> Unit = trackingHelper::stateErrorAlreadyExistingProfile
