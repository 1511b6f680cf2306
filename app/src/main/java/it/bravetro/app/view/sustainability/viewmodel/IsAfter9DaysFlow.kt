/*
 * Tells whether a configured number of days, nine by default, has passed since the five-million
 * threshold timestamp in the credits response.
 */
package it.bravetro.app.view.sustainability.viewmodel

import it.bravetro.app.model.remote.data.config.SustainabilityInitiative
import it.bravetro.app.model.remote.data.sustainability.SustainabilityCreditsGetResponse
import java.util.Calendar

internal fun isAfter9DaysFlow(
    giamificationSettings: SustainabilityInitiative.Gamification?,
    svCreditsResponse: SustainabilityCreditsGetResponse?,
): Boolean {
    // A null, zero or negative timestamp returns false at once.
    val fiveMlnThresholdTimestamp =
        svCreditsResponse?.fiveMlnThresholdTimestamp?.takeIf { timestamp -> timestamp > 0 }
            ?: return false

    val timeThresholdCalendar = Calendar.getInstance()
    timeThresholdCalendar.timeInMillis = fiveMlnThresholdTimestamp
    val deltaDays = giamificationSettings?.daysAfterBigGoalReached ?: 9
    // Adds calendar days in the device's default time zone, so a threshold at noon plus 9 ends at
    // noon nine days later.
    timeThresholdCalendar.add(Calendar.DAY_OF_YEAR, deltaDays)

    // Strictly later, so at exactly the threshold millisecond the result is still false.
    val isAfter = System.currentTimeMillis() > timeThresholdCalendar.timeInMillis
    return isAfter
}
