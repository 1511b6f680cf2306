/*
 * Runs when the dematerialized card screen's DisposableEffect leaves composition. It calls
 * rotateActivity only for a landscape screen and always re-enables screenshots.
 */
package it.bravetro.app.view.card.screen

import android.app.Activity

import androidx.compose.runtime.DisposableEffectResult

import it.bravetro.app.view.extensions.rotateActivity
import it.bravetro.app.view.extensions.screenshotEnabled

class CardDematerializedScreenDisposable  (  private val isLandscape: Boolean,
                                             private val activity: Activity?
) : DisposableEffectResult {
    override fun dispose() {
        if (isLandscape) {
            activity?.rotateActivity()
        }
        // Runs in either orientation; a null activity turns both calls into no-ops.
        activity?.screenshotEnabled(true)
    }

}
