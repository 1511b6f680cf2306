/*
 * Callback for when a store entry in the store locator is tapped.
 */
package it.bravetro.app.view.storelocator.interfaces

import it.bravetro.app.view.storelocator.modelview.StoreLocatorItemModelView

interface IStoreLocatorListener {
    fun onStoreItemClick(item: StoreLocatorItemModelView)
}
