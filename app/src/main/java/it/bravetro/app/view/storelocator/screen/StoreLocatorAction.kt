/*
 * Closed set of store locator screen actions, so an exhaustive when over it must handle all four
 * cases.
 */
package it.bravetro.app.view.storelocator.screen

import it.bravetro.app.model.remote.data.config.UrlInfo
import it.bravetro.app.view.storelocator.modelview.StoreLocatorItemModelView

sealed interface StoreLocatorAction {
    data object Search : StoreLocatorAction

    data object RefreshPermission : StoreLocatorAction

    /**
     * Carries the UrlInfo for the privacy action.
     */
    data class Privacy(val urlInfo: UrlInfo) : StoreLocatorAction

    data class StoreClicked(val store: StoreLocatorItemModelView) : StoreLocatorAction
}
