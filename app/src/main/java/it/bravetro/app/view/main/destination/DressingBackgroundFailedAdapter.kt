/*
 * Zero-argument callback that calls dressingBackgroundFailedToLoadJob on the held HomeViewModel
 * each time it is invoked.
 */
package it.bravetro.app.view.main.destination

import it.bravetro.app.view.main.HomeViewModel

internal class DressingBackgroundFailedAdapter(private val model: HomeViewModel) : () -> Unit {
    override fun invoke() {
        model.dressingBackgroundFailedToLoadJob()
    }
}
