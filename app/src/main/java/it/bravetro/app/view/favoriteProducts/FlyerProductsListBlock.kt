/*
 * Builds the sorted list of flyer product cards for a set of LSF info entries. Product details are
 * fetched from the repository in one suspend call. Each entity is then mapped to a card by the
 * view model's toLeafletCard, using the config values and the same LSF info set.
 */
package it.bravetro.app.view.favoriteProducts

import it.bravetro.app.model.remote.data.LeafletConfigResponse
import it.bravetro.app.model.remote.data.LeafletFavoriteProductLSFInfo
import it.bravetro.app.model.remote.data.config.ConfigCategoryTranscodingResponse
import it.bravetro.app.model.remote.data.config.RemoteConfigModel
import it.bravetro.app.view.leaflets.state.LeafletProduct
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper

/**
 * Block for creating flyer products list with sorting
 */
internal class FlyerProductsListBlock(
    private val viewModel: FavoriteProductsViewModel,
    private val lsfInfoList: HashSet<LeafletFavoriteProductLSFInfo>,
    private val config: RemoteConfigModel,
    private val dictionary: DictionaryWrapper,
    private val flyerConfig: LeafletConfigResponse,
    private val categoryConfig: ConfigCategoryTranscodingResponse
) {
    /**
     * Cards that are not LeafletProduct.Default are dropped. The rest are ordered by
     * userShopProductId, highest first, and a missing or non-numeric id counts as 0. For example,
     * ids "12", "7" and "abc" come out as 12, 7, abc. Equal ids keep their fetch order because
     * sortedWith is stable.
     */
    suspend operator fun invoke(): List<LeafletProduct.Default> {
        // with(viewModel) puts the view model in scope as a receiver so toLeafletCard can be
        // called on each fetched entity.
        return viewModel.leafletFavoriteProductsRepository
            .getProductFromProductsDetailSuspend(lsfInfoList)
            .map { productQueryEntity ->
                with(viewModel) { productQueryEntity.toLeafletCard(
                    config = config,
                    dictionary = dictionary,
                    flyerConfig = flyerConfig,
                    categoryConfig = categoryConfig,
                    leafletFavoriteProductLSFInfoList = lsfInfoList
                ) }
            }
            .filterIsInstance<LeafletProduct.Default>()
            .sortedWith(FlyerProductsByLsfIdDescending())
    }
}
