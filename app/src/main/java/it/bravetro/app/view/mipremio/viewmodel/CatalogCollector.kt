package it.bravetro.app.view.mipremio.viewmodel

import it.bravetro.app.model.remote.data.MiPremioRewardListResponse
import it.bravetro.app.model.remote.data.config.UrlInfo
import it.bravetro.app.view.mipremio.modelview.MiPremioCatalogModelView

import kotlinx.coroutines.flow.FlowCollector

/**
 * To return the model view of the catalog of the reward list, or null when there is no catalog
 */
class CatalogCollector(
    private val collector: FlowCollector<MiPremioCatalogModelView?>
) : FlowCollector<Any?> {

    override suspend fun emit(
        value: Any?
    ) = collector.emit(
        (value as MiPremioRewardListResponse).catalog?.let {
            MiPremioCatalogModelView(
                cooperative = it.cooperative.orEmpty(),
                urlCatalog = UrlInfo(
                    url = it.catalog,
                    isExternal = false
                ),
                description = it.description.orEmpty()
            )
        }
    )
}
