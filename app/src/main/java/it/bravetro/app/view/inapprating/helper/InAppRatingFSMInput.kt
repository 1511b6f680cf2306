/*
 * Defines the inputs of the in-app rating state machine. Trigger inputs ask for the sheet and
 * carry a tracking section name plus the back stack entry id of the page underneath. Sheet inputs
 * report that the sheet opened or which button the user tapped. The sealed hierarchy lets a when
 * over inputs be exhaustive.
 */
package it.bravetro.app.view.inapprating.helper

import it.bravetro.app.view.inapprating.tracking.InAppRatingTrackingHelper.InAppRatingSectionName

sealed interface InAppRatingFSMInput {

    sealed interface TriggerUnderpageInput: InAppRatingFSMInput {
        /**
         * Only OnNavigation supplies an id; home-at-start and manual triggers leave it null.
         */
        val underpageBackStackEntryId: String?
        val sectionName: InAppRatingSectionName
    }
    // Triggers from automatic cases
    data class OnNavigation(
        override val underpageBackStackEntryId: String,
        override val sectionName: InAppRatingSectionName
    ) : TriggerUnderpageInput
    data object OnHomeAtStart : TriggerUnderpageInput {
        override val underpageBackStackEntryId: String? = null
        override val sectionName: InAppRatingSectionName = InAppRatingSectionName.HomePage
    }

    // Triggers from manual cases
    data class OnManualTrigger(val case: InAppRatingGlobalState.InAppRatingManualCase) : TriggerUnderpageInput {
        override val underpageBackStackEntryId: String? = null
        /**
         * Derived from the manual case, so each case maps to its own tracking section.
         */
        override val sectionName: InAppRatingSectionName = case.trackingSectionName
    }

    sealed interface SheetDidOpenInput: InAppRatingFSMInput
    data object OnShowSheet : SheetDidOpenInput
    data object OnClickNotNow : SheetDidOpenInput
    data object OnClickGoToStore : SheetDidOpenInput
}
