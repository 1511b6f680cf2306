/*
 * Reads the cached last seen edition as a Long from the model's SV gamification repository,
 * through a HomeViewModel extension.
 */
package it.bravetro.app.view.main

internal class LastSeenEditionCachedQuery(
    private val model: HomeViewModel,
) {
    suspend operator fun invoke(): Long =
        with(model.svGamificationRepository) {
            getLastSeenEdition()
        }
}

internal suspend fun HomeViewModel.lastSeenEditionCached() = LastSeenEditionCachedQuery(this)()
