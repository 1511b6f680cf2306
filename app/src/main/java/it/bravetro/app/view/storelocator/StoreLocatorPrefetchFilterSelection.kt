package it.bravetro.app.view.storelocator

import it.bravetro.app.view.storelocator.modelview.StoreLocatorFilterItemModelView

/**
 * Marks the prefetched filter as checked and not editable, then publishes it as the only
 * selected filter.
 *
 * @param accordion the list representing the holder of the prefetched filter
 * @param view the prefetched filter ui data
 */
internal suspend fun StoreLocatorViewModel.prefetchFilterSelection(
    accordion: StoreLocatorFilterItemModelView.Accordion?,
    view: StoreLocatorFilterItemModelView
) {
    // Disabled so the prefetched filter stays checked and cannot be unchecked.
    view.apply {
        isEnabled = false
        isChecked = true
    }
    if (accordion != null) {
        updateAccordionListStringBundleSuspend(accordion)
    }
    // Replaces the whole selection rather than adding to it.
    _filterSelectedListFlow.value = listOf(view)
}
