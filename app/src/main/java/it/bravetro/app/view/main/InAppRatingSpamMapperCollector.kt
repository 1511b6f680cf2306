package it.bravetro.app.view.main

import it.bravetro.app.view.inapprating.helper.InAppRatingGlobalState
import it.bravetro.app.view.main.modelview.HomeSpam

/**
 * In app rating.
 */
private val InAppRatingSpamMapperCollector = {
    state: InAppRatingGlobalState.CanTriggerBottomSheetState? ->
    when (state) {
        is InAppRatingGlobalState.VisibileInHomeAtStart ->
            HomeSpam.InAppRating
        is InAppRatingGlobalState.VisibleInUnderpageAfterNavigation,
        is InAppRatingGlobalState.VisibleInUnderpageManual,
        null -> null
    }
}
