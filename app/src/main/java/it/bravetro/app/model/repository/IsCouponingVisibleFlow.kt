/*
 * Couponing is visible when the force flag is set, or when the app block shows together with
 * onboarding or feedback.
 */
package it.bravetro.app.model.repository

import it.bravetro.app.constants.Flags

private fun isCouponingVisible(
    appBlockVisible: Boolean,
    onboardingVisible: Boolean,
    feedbackVisible: Boolean
): Boolean = Flags.FORCE_COUPONING || appBlockVisible &&
        (onboardingVisible || feedbackVisible)
