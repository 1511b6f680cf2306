/*
 * Defines the closed set of user actions the favorite products screen emits, so a `when` over them
 * can list every case without an else branch.
 */
package it.bravetro.app.view.favoriteProducts

import it.bravetro.app.model.remote.data.config.UrlInfo
import it.bravetro.app.view.favoriteProducts.states.FavoriteProductState
import it.bravetro.app.view.favoriteProducts.states.FavoriteProductsScreenState

sealed class FavoriteProductsActions {
  data class TabClicked(val item: FavoriteProductsScreenState) : FavoriteProductsActions()
  data class StoreSelected(val anacanId: String) : FavoriteProductsActions()

  /**
   * E-commerce removals carry the whole product state, while flyer removals carry only a store id
   * and a uuid.
   */
  data class RemoveFavoriteProductEcommerce(val product: FavoriteProductState) : FavoriteProductsActions()

  data class RemoveFromFavoritesFlyer(val anacanId: String, val uuid: String) : FavoriteProductsActions()
  /**
   * As a data object it takes no parameters, so every OpenFilter is the same single instance.
   */
  data object OpenFilter : FavoriteProductsActions()
  /**
   * Unlike the other store ids here, this one may be null.
   */
  data class GoToLeafletsAndPromotions(val anacanId: String?) : FavoriteProductsActions()
  data class GoToHeyBravetro(val urlInfo: UrlInfo) : FavoriteProductsActions()
  data class SendTSOpenSpesaOnline(val urlInfo: UrlInfo) : FavoriteProductsActions()
}
