/*
 * Defines the closed set of actions the ecommerce orders screen can emit, each as a class carrying
 * its own data. Most carry an isReceive flag, and a when over this sealed type must handle every
 * subclass.
 */
package it.bravetro.app.view.ecommerce.screen

import it.bravetro.app.model.remote.data.config.UrlInfo
import it.bravetro.app.view.ecommerce.state.EcommerceOrderState

sealed class EcommerceOrdersScreenAction {
    /**
     * orderNumber and orderState are raw strings, not typed values.
     */
    data class SeeOrderDetail(val orderNumber: String, val orderState: String, val isReceive: Boolean) :
        EcommerceOrdersScreenAction()

    data class GoToHeyBravetro(
        val urlInfo: UrlInfo,
        val isReceive: Boolean,
        val isEmpty: Boolean
    ) :
        EcommerceOrdersScreenAction()

    data class GoToHeyBravetroOrders(val urlInfo: UrlInfo, val isReceive: Boolean) :
        EcommerceOrdersScreenAction()

    /**
     * One action serves both chip variants, told apart only by isOrderAgain.
     */
    data class OnOrderManageChipClick(
        val urlInfo: UrlInfo,
        val isOrderAgain: Boolean,
        val isReceive: Boolean,
        val orderId: String,
        val orderState: String
    ) : EcommerceOrdersScreenAction()


    data class LoadOthers(val isReceive: Boolean) : EcommerceOrdersScreenAction()
    /**
     * Data objects carry no payload, so each is a single shared instance.
     */
    data object OpenFilter : EcommerceOrdersScreenAction()
    data object ToolbarInfo : EcommerceOrdersScreenAction()
    data class TabClicked(val item: EcommerceOrderState) : EcommerceOrdersScreenAction()
    /**
     * index is a plain Int, with no range check here.
     */
    data class OnPageSelect(val index: Int) : EcommerceOrdersScreenAction()
}
