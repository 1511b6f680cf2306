/*
 * Adapts the getShopTypeSync extension into a suspend function of the store and the remote
 * configuration.
 */
package it.bravetro.app.view.yourstores.viewmodel

import it.bravetro.app.model.remote.data.ShopResponse
import it.bravetro.app.model.remote.data.config.RemoteConfigModel
import it.bravetro.app.view.stores.extensions.ShopType
import it.bravetro.app.view.stores.extensions.getShopTypeSync

/** Resolves the shop type of the store from the remote configuration. */
internal class ShopTypeFunction : suspend (ShopResponse, RemoteConfigModel) -> ShopType {
    /**
     * Calls getShopTypeSync on the store with the given config and returns that ShopType
     * unchanged.
     */
    override suspend fun invoke(
        currentStore: ShopResponse,
        config: RemoteConfigModel,
    ): ShopType = currentStore.getShopTypeSync(config)
}
