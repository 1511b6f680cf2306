/*
 * Wraps a filled movements page as a composable lazy-list item that draws only its donated card
 * and leaves the item scope it receives unused.
 */
package it.bravetro.app.view.digitalstamp.schoolvouchers.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import it.bravetro.app.view.digitalstamp.schoolvouchers.state.YourSchoolVouchersUIState

private class DonatedCardItem(
    private val page: YourSchoolVouchersUIState.Tab.Movements.Filled
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        DonatedCard(page.donatedCard)
    }
}
