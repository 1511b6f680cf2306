package it.bravetro.app.view.mipremio.viewmodel

import it.bravetro.app.view.mipremio.modelview.MiPremioCatalogModelView

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow of the catalog model views of the source, mapped by [CatalogCollector]
 */
class CatalogFlow(
    private val source: Flow<Any?>
) : Flow<MiPremioCatalogModelView?> {
    /**
     * Each collect runs the source again and passes every response through CatalogCollector, one
     * output per input.
     */
    override suspend fun collect(
        collector: FlowCollector<MiPremioCatalogModelView?>
    ) = source.collect(
        collector = CatalogCollector(
            collector = collector
        )
    )
}
