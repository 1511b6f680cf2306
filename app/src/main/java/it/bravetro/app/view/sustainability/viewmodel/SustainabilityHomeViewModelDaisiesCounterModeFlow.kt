package it.bravetro.app.view.sustainability.viewmodel

import it.bravetro.app.view.sustainability.viewmodel.SustainabilityHomeViewModel.DaisiesCounterMode

/**
 * Defines current state (mode) of the displayed daisies counter ([DaisiesCounterMode]) from:
 * - current community total number of daisies
 * - the two inclusion thresholds
 * - a flag that forces [DaisiesCounterMode.After9DaysMode]
 */
private suspend fun Triple<Long, Long, Long>.counterMode(
    input: Boolean
): DaisiesCounterMode = if (input) {
    // The flag overrides the counts, so the thresholds are never compared when it is true.
    DaisiesCounterMode.After9DaysMode
} else {
    val (daisiesCount, inclThs1, inclThs2) = this@counterMode
    when {
        // Threshold 2 is checked first so a count past both lands in the higher mode, e.g. 12 with
        // thresholds 5 and 10 gives AfterThreshold2Mode.
        daisiesCount >= inclThs2 -> DaisiesCounterMode.AfterThreshold2Mode
        daisiesCount >= inclThs1 -> DaisiesCounterMode.AfterThreshold1Mode
        else -> DaisiesCounterMode.InitialMode
    }
}
