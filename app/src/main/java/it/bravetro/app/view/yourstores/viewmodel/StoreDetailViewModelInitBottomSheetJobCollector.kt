/*
 * Adapts a downstream collector of bottom-sheet events so that it can be handed directly to a flow
 * of store-handler dialog models.
 */
package it.bravetro.app.view.yourstores.viewmodel

import it.bravetro.app.view.storehandler.modelview.StoreHandlerDialogModelView

import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps every upstream value in one OpenStoreHandlerBottomSheet event, keeping
 * their order.
 */
internal class StoreDetailViewModelInitBottomSheetJobCollector(
    private val collector: FlowCollector<StoreDetailViewModel.Event.OpenStoreHandlerBottomSheet>,
) : FlowCollector<StoreHandlerDialogModelView> {
    /**
     * Suspends until the downstream emit returns, so a slow consumer slows upstream, and
     * downstream exceptions propagate back to the emitter.
     */
    override suspend fun emit(value: StoreHandlerDialogModelView) {
        collector.emit(StoreDetailViewModel.Event.OpenStoreHandlerBottomSheet(value))
    }
}
