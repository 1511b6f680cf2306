/*
 * Picks the composable for a tab page by its subtype and passes the favorite-school change
 * callback on to the chosen tab.
 */
package it.bravetro.app.view.digitalstamp.schoolvouchers.screen

import androidx.compose.runtime.Composable
import it.bravetro.app.view.digitalstamp.schoolvouchers.state.YourSchoolVouchersUIState

private class TabContent(
    private val changeFavoriteSchoolClicked: () -> Unit
) : @Composable (YourSchoolVouchersUIState.Tab) -> Unit {

    @Composable
    override fun invoke(page: YourSchoolVouchersUIState.Tab) {
        // Both branches receive the same callback, so a favorite-school change is handled the same
        // way from either tab.
        when (page) {
            is YourSchoolVouchersUIState.Tab.Balance ->
                BalanceTab(page, changeFavoriteSchoolClicked)

            is YourSchoolVouchersUIState.Tab.Movements ->
                MovementsTab(page, changeFavoriteSchoolClicked)
        }
    }
}
