/*
 * Zero-argument callback that calls dressingDialogClosedJob on the held HomeViewModel whenever it
 * is invoked.
 */
package it.bravetro.app.view.main.destination

import it.bravetro.app.view.main.HomeViewModel

internal class DressingDialogClosedAdapter(private val model: HomeViewModel) : () -> Unit {
    override fun invoke() {
        model.dressingDialogClosedJob()
    }
}
