/*
 * Builds the landing footer's labels from the dictionary. The status label depends on the shop's
 * mobile-payment flag, while the discover-stores label is always the same key.
 */
package it.bravetro.app.view.mobilepayment.viewmodel

import it.bravetro.app.model.remote.data.ShopResponse
import it.bravetro.app.view.mobilepayment.state.BravetroPayLandingUIState
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper

class BravetroPayLandingViewModelFooterFlow {
    operator fun invoke(shop: ShopResponse, wrapper: DictionaryWrapper): BravetroPayLandingUIState.Footer {
        return BravetroPayLandingUIState.Footer(
            isServiceActiveLabel = if (shop.hasMobilePayment) {
                wrapper.get("mobileapp_label_the_service_is_active_in_your_store")
            } else {
                wrapper.get("mobileapp_label_the_service_is_not_active_in_your_store")
            },
            discoverStoresLabel = wrapper.get("mobileapp_label_discover_all_the_stores")
        )
    }
}
