/*
 * Returns the pager item at index, and an index outside pages throws IndexOutOfBoundsException.
 */
package it.bravetro.app.view.storelocator

import it.bravetro.app.view.storelocator.modelview.StoreLocatorPagerItem

internal suspend fun currentPageJob(pages: List<StoreLocatorPagerItem>, index: Int): StoreLocatorPagerItem {
    return pages[index]
}
