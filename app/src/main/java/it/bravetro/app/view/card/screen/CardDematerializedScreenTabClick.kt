/*
 * Packs one tab's click into a no-argument function. Calling it runs selectTab with the stored
 * callback, pager item, coroutine scope, pager state and tab index.
 */
package it.bravetro.app.view.card.screen

import androidx.compose.foundation.pager.PagerState

import it.bravetro.app.compose.state.ComposePagerItem

import kotlinx.coroutines.CoroutineScope

class CardDematerializedScreenTabClick(  private val onTabClick: (String) -> Unit,
                                         private val item: ComposePagerItem,
                                         private val scope: CoroutineScope,
                                         private val state: PagerState,
                                         private val index:Int
) : Function0<Unit> {
    override fun invoke() {
        // The captured index is reused on every call, so each instance belongs to a single tab.
        return selectTab( onTabClick, item, scope, state,index )
    }
}
