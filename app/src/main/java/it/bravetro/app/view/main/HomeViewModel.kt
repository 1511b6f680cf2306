package it.bravetro.app.view.main

import it.bravetro.app.commons.extensions.orZero
import it.bravetro.app.model.remote.data.sustainability.SVGamificationProfile
import it.bravetro.app.view.main.modelview.HomeSpam
import it.bravetro.app.view.main.state.HeyBravetroWidgetUIState
import it.bravetro.app.view.settings.state.Dressing
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * Picks at most one gamification dialog; the first matching branch of the when wins, and a null
 * profile always yields null.
 */
suspend fun HomeViewModel.getSVGamificationDialogInfo(gamProfile: SVGamificationProfile?): HomeSpam.Gamification? {
    return coroutineScope {
        // All stored values are read concurrently and awaited before any decision is made.
        val startEdition = async { lastSeenEditionStartedDialog() }
        val expiredEdition = async { lastSeenEditionIsExpiringDialog() }
        val concludedEdition = async { alreadySeenEditionCompletedDialog() }
        val lastSeenEdition = async { lastSeenEditionCached() }

        val numSeenBirthdayDialog = async { numSeenBirthdayDialog()}
        val numSeenSustainabilityDialog = async { svGamificationRepository.getNumSeenSVGamificationSustainabilityDayDialog() }

        val currentWorld = gamProfile?.currentWorld.orZero()
        val globalWordState = gamProfile?.wordState.orEmpty()

        val lastSeenEditionStart = lastSeenEdition.await()
        val numSeenEditionStart = startEdition.await()
        val numSeenEditionExpiring = expiredEdition.await()
        val alreadySeenEditionConclusion = concludedEdition.await()
        val numSeenBirthday = numSeenBirthdayDialog.await()
        var numSeenSustainability = numSeenSustainabilityDialog.await()

        val wasBirthday = gamProfile?.initiatives?.any { it.typeInitiative == "BUON_COMPLEANNO"} == true
        val wasNotBirthday = gamProfile?.initiatives?.any { it.typeInitiative == "BUON_NON_COMPLEANNO"} == true
        val wasSustainabilityDay = gamProfile?.initiatives?.any { it.typeInitiative == "SOSTENIBILITA" } == true

        val isNewEdition = lastSeenEditionStart < currentWorld && globalWordState == "in-corso"

        // A newly running edition records currentWorld and resets the sustainability counter to 0,
        // so SustainabilityDay can show again in this same call.
        if (isNewEdition) {
            resetSustainabilityDayGamificationDialogSeenJob()
            svGamificationRepository.setLastSeenEdition(currentWorld.toLong())
            numSeenSustainability = 0
        }

        when {
            // Birthday and NotBirthday share one counter, each shown at most three times; Birthday
            // wins if both initiatives exist.
            numSeenBirthday < 3 && wasBirthday -> HomeSpam.Gamification.Birthday
            numSeenBirthday < 3 && wasNotBirthday ->  HomeSpam.Gamification.NotBirthday
            numSeenSustainability < 3 && wasSustainabilityDay -> HomeSpam.Gamification.SustainabilityDay
            // Example: a stored value of 2 with world 3 "in-corso" gives EditionStarted.
            numSeenEditionStart < currentWorld && globalWordState == "in-corso" -> HomeSpam.Gamification.EditionStarted
            numSeenEditionExpiring < currentWorld && globalWordState == "in-scadenza" -> HomeSpam.Gamification.EditionExpiring
            alreadySeenEditionConclusion.not() && currentWorld == 0 && globalWordState == "conclusa" -> HomeSpam.Gamification.EditionCompleted
            else -> null
        }
    }


}


/**
 * Null cards are dropped and the remaining cards keep their order.
 */
fun heyBravetroWidgetState(widget1: HeyBravetroWidgetUIState.Card?, widget2: HeyBravetroWidgetUIState.Card?, widget3: HeyBravetroWidgetUIState.Card?, loadDressing: Dressing) =
    HeyBravetroWidgetUIState(listOfNotNull(widget1, widget2, widget3), loadDressing.homePageComponentsDressingMode)
