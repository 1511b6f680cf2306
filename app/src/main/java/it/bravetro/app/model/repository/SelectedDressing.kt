/*
 * Picks the dressing to show from the stored prioritary, temporary and fixed ids, in that order of
 * precedence. Any stored id that matches no available dressing is cleared.
 */
package it.bravetro.app.model.repository

import it.bravetro.app.model.repository.DressingRepository.DressingSelectionTuple
import it.bravetro.app.view.settings.state.Dressing

internal suspend fun DressingRepository.selectedDressing(
    userId: String,
    selectedDressingTupleIds: DressingSelectionTuple,
    availableDressings: List<Dressing>,
    dressingEnabled: Boolean,
    defaultDressing: Dressing.DefaultDressing,
): Dressing {
    val (fixedId, temporaryId, prioritaryId) = selectedDressingTupleIds

    // With dressings disabled the default wins, and the stored ids are left untouched.
    if (!dressingEnabled) return defaultDressing
    // A selected id that is no longer available is cleared and the next selection is tried
    return prioritaryId?.let { id ->
        availableDressings.find { it.id == id }
            ?: null.also {
                updateSelectedPrioritaryDressingSuspend(userId, null)
            }
    } ?: temporaryId?.let { id ->
        availableDressings.find { it.id == id }
            ?: null.also {
                updateSelectedTemporaryDressingSuspend(userId, null)
            }
    } ?: fixedId?.let { id ->
        availableDressings.find { it.id == id }
            ?: defaultDressing.also {
                updateSelectedFixedDressingSuspend(userId, null)
            }
    } ?: defaultDressing
}
