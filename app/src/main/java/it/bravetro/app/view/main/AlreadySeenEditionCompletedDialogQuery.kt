/*
 * Reads from the model's SV gamification repository whether the completed dialog was already seen,
 * and exposes this as a suspending HomeViewModel extension.
 */
package it.bravetro.app.view.main

internal class AlreadySeenEditionCompletedDialogQuery(
    private val model: HomeViewModel,
) {
    suspend operator fun invoke(): Boolean =
        with(model.svGamificationRepository) {
            getAlreadySeenSVGamificationCompletedDialog()
        }
}

internal suspend fun HomeViewModel.alreadySeenEditionCompletedDialog() = AlreadySeenEditionCompletedDialogQuery(this)()
