package it.bravetro.app.view.storelocator

import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.view.storelocator.modelview.StoreLocatorPagerItem
import it.bravetro.app.view.storelocator.modelview.listFragmentTag
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper

/**
 * Builds the store locator top bar state, picking the title key from the list fragment tag.
 */
internal suspend fun storeLocatorTopBarState(
    pagerItems: List<StoreLocatorPagerItem>,
    dictionaryWrapper: DictionaryWrapper
): BravetroTopBarState {
    // Tags other than the Bravetro Pay and Coripet list fragments, including any unrecognised tag,
    // fall back to the generic shop search title.
    return BravetroTopBarState(
        title = dictionaryWrapper[
            when (pagerItems.listFragmentTag) {
                "StoreLocatorListBravetroPayFragment" ->
                    "mobileapp_label_bravetro_pay_store_locator_toolbar_title"
                "StoreLocatorListCoripetFragment" ->
                    "mobileapp_label_coripet_section_store_search_title_label"

                else -> "mobileapp_label_search_shop"
            }
        ]
    )
}
