/*
 * Keeps only the dressings usable right now: always-available ones pass, temporary ones check
 * themselves, and birthday ones check against the registration time.
 */
package it.bravetro.app.model.repository

import it.bravetro.app.view.settings.state.Dressing

internal fun availableDressings(
    dressings: List<Dressing>,
    userRegisteredAt: Long?,
): List<Dressing> = dressings
    .filter { dressing ->
        when (dressing) {
            is Dressing.AlwaysAvailableDressing -> true
            is Dressing.TemporaryDressing -> dressing.isAvailable()
            is Dressing.BirthdayDressing -> dressing.isAvailable(userRegisteredAt)
        }
    }
