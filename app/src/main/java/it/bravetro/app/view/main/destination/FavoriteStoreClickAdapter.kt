/*
 * Zero-argument callback that forwards each invocation to onFavoriteStoreClickedJob on the held
 * HomeViewModel.
 */
package it.bravetro.app.view.main.destination

import it.bravetro.app.view.main.HomeViewModel

internal class FavoriteStoreClickAdapter(private val model: HomeViewModel) : () -> Unit {
    override fun invoke() {
        model.onFavoriteStoreClickedJob()
    }
}
