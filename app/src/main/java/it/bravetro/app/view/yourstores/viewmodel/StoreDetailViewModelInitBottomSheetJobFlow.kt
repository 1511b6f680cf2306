/*
 * Presents a flow of store handler dialog models as a flow of OpenStoreHandlerBottomSheet events.
 */
package it.bravetro.app.view.yourstores.viewmodel

import it.bravetro.app.view.storehandler.modelview.StoreHandlerDialogModelView

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class StoreDetailViewModelInitBottomSheetJobFlow(
    private val upstream: Flow<StoreHandlerDialogModelView>,
) : Flow<StoreDetailViewModel.Event.OpenStoreHandlerBottomSheet> {
    override suspend fun collect(collector: FlowCollector<StoreDetailViewModel.Event.OpenStoreHandlerBottomSheet>) {
        // Every collect starts a new collection of upstream and wraps the downstream collector in
        // StoreDetailViewModelInitBottomSheetJobCollector.
        upstream.collect(StoreDetailViewModelInitBottomSheetJobCollector(collector))
    }
}
