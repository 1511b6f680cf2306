/*
 * Turns one set of combined config values into the flyer products list while the view model's
 * loading wrapper is active. A new FlyerProductsListBlock is built on every call. As a result,
 * each emission of the combined flows starts a fresh repository fetch rather than reusing an
 * earlier list.
 */
package it.bravetro.app.view.favoriteProducts

import it.bravetro.app.model.remote.data.LeafletConfigResponse
import it.bravetro.app.model.remote.data.LeafletFavoriteProductLSFInfo
import it.bravetro.app.model.remote.data.config.ConfigCategoryTranscodingResponse
import it.bravetro.app.model.remote.data.config.RemoteConfigModel
import it.bravetro.app.view.leaflets.state.LeafletProduct
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper

/**
 * Loads the flyer products list with loading state from the combined config values
 */
internal class FlyerProductsFlowBlock(
    private val viewModel: FavoriteProductsViewModel,
    private val lsfInfoList: HashSet<LeafletFavoriteProductLSFInfo>
) {
    /**
     * Suspends until coroutineScopeWithLoading finishes running the list builder and returns its
     * result.
     */
    suspend operator fun invoke(
        flyerConfig: LeafletConfigResponse,
        categoryConfig: ConfigCategoryTranscodingResponse,
        config: RemoteConfigModel,
        dictionary: DictionaryWrapper
    ): List<LeafletProduct.Default> = viewModel.coroutineScopeWithLoading {
        // The builder gets the same lsfInfoList this block holds. It uses that set both to fetch
        // product details and to map each product into a card.
        FlyerProductsListBlock(
            viewModel = viewModel,
            lsfInfoList = lsfInfoList,
            config = config,
            dictionary = dictionary,
            flyerConfig = flyerConfig,
            categoryConfig = categoryConfig
        ).invoke()
    }
}
