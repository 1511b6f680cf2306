/*
 * Handles a top bar action by recording a tracking event for known action ids and then opening the
 * store handler bottom sheet.
 */
package it.bravetro.app.view.yourstores.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

internal class OnTopBarClickedBlock(
    private val actionId: String,
    private val viewModel: StoreDetailViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The favourite and unchecked ids both record the add event and saved records the remove
        // event; any other id records nothing but still opens the sheet.
        when (actionId) {
            "toolbar_store_icon_favourite" -> viewModel.trackingHelper
                .trackActionTapSuIconaCuorePdvReplaceAdd()
            "toolbar_store_icon_unchecked" -> viewModel.trackingHelper
                .trackActionTapSuIconaCuorePdvReplaceAdd()
            "toolbar_store_icon_saved" -> viewModel.trackingHelper
                .trackActionTapSuIconaCuorePdvReplaceRemove()
        }
        // first() suspends until anacanIdFlow emits, then uses that single value.
        viewModel.storesHandlerHelper.showBottomSheetSuspend(
            viewModel.anacanIdFlow.first(),
        )
    }
}
