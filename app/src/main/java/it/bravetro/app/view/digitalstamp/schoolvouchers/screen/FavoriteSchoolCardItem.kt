/*
 * Binds a favorite-school card and its change callback into a composable lazy-list item, which
 * draws FavoriteSchoolCard when invoked and ignores the scope it receives.
 */
package it.bravetro.app.view.digitalstamp.schoolvouchers.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import it.bravetro.app.view.digitalstamp.schoolvouchers.state.YourSchoolVouchersUIState

private class FavoriteSchoolCardItem(
    private val card: YourSchoolVouchersUIState.Tab.FavoriteSchoolCard,
    private val changeFavoriteSchoolClicked: () -> Unit
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        FavoriteSchoolCard(card, changeFavoriteSchoolClicked)
    }
}
