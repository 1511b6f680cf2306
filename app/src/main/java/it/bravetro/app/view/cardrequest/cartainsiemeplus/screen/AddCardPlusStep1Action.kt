/*
 * Button clicks, split by enabled state, plus a province choice.
 */
package it.bravetro.app.view.cardrequest.cartainsiemeplus.screen

import it.bravetro.app.model.remote.data.territory.Province

sealed class AddCardPlusStep1Action {
    data object OnDisabledButtonClick : AddCardPlusStep1Action()
    data object OnEnabledButtonClick : AddCardPlusStep1Action()
    /**
     * Plain class: two instances with the same province are not equal, unlike the data objects
     * above.
     */
    class OnProvinceSelected(val province: Province) : AddCardPlusStep1Action()
}
