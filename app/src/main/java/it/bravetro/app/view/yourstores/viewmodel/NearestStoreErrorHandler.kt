package it.bravetro.app.view.yourstores.viewmodel

import it.bravetro.app.view.storelocator.modelview.StoreLocatorItemModelView

import kotlinx.coroutines.flow.FlowCollector

/** Error handler that emits no nearest store when the upstream fails. */
internal class NearestStoreErrorHandler : suspend (
    FlowCollector<StoreLocatorItemModelView?>,
    Throwable,
) -> Unit {
    /**
     * The error is discarded; emitting null lets downstream see no nearest store instead of
     * failing.
     */
    override suspend fun invoke(collector: FlowCollector<StoreLocatorItemModelView?>, error: Throwable) {
        collector.emit(null)
    }
}
