/*
 * Draws the list entry at a given index as a school card, paired with the daises image URL of the
 * filled page.
 */
package it.bravetro.app.view.digitalstamp.schoolvouchers.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import it.bravetro.app.view.digitalstamp.schoolvouchers.state.YourSchoolVouchersUIState

private class FilledMovementsItemContent(
    private val items: List<*>,
    private val page: YourSchoolVouchersUIState.Tab.Movements.Filled
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // Every element of items must be a SchoolCard, or this cast throws ClassCastException.
        val card = items[index] as YourSchoolVouchersUIState.Tab.Movements.SchoolCard
        SchoolCard(card, page.daisesImageUrl)
    }
}
