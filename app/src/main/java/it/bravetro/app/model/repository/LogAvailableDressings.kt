/*
 * Writes each dressing's string form to the debug log through Timber.
 */
package it.bravetro.app.model.repository

import it.bravetro.app.view.settings.state.Dressing

import timber.log.Timber

internal fun logAvailableDressings(dressings: List<Dressing>) {
    dressings.forEach { dressing ->
        Timber.d(dressing.toString())
    }
}
