/*
 * Reads the Int that the SV gamification repository keeps for the last seen is-expiring dialog,
 * exposed as a HomeViewModel extension.
 */
package it.bravetro.app.view.main

internal class LastSeenEditionIsExpiringDialogQuery(
    private val model: HomeViewModel,
) {
    suspend operator fun invoke(): Int =
        with(model.svGamificationRepository) {
            getLastSeenSVGamificationIsExpiringDialog()
        }
}

internal suspend fun HomeViewModel.lastSeenEditionIsExpiringDialog() = LastSeenEditionIsExpiringDialogQuery(this)()
