/*
 * Reads the Int that the SV gamification repository keeps for the last seen started dialog,
 * exposed as a HomeViewModel extension.
 */
package it.bravetro.app.view.main

internal class LastSeenEditionStartedDialogQuery(
    private val model: HomeViewModel,
) {
    suspend operator fun invoke(): Int =
        with(model.svGamificationRepository) {
            getLastSeenSVGamificationStartedDialog()
        }
}

internal suspend fun HomeViewModel.lastSeenEditionStartedDialog() = LastSeenEditionStartedDialogQuery(this)()
