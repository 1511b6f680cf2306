/*
 * Returns the SV gamification repository's Int for the seen birthday dialog, exposed through a
 * suspending HomeViewModel extension.
 */
package it.bravetro.app.view.main

internal class NumSeenBirthdayDialogQuery(
    private val model: HomeViewModel,
) {
    suspend operator fun invoke(): Int =
        with(model.svGamificationRepository) {
            getNumSeenSVGamificationBirthdayDialog()
        }
}

internal suspend fun HomeViewModel.numSeenBirthdayDialog() = NumSeenBirthdayDialogQuery(this)()
