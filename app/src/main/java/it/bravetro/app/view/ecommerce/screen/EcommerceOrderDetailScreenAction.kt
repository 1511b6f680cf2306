/*
 * Lists the order detail screen's two actions: a chip click with URL info and a flag, and a
 * receipt download for one order ID.
 */
package it.bravetro.app.view.ecommerce.screen

import it.bravetro.app.model.remote.data.config.UrlInfo

sealed class EcommerceOrderDetailScreenAction {
    class ClickOnOrderManageChip(val urlInfo: UrlInfo, val isOrderAgain: Boolean) :
        EcommerceOrderDetailScreenAction()

    class DownloadReceipt(val orderId: String) : EcommerceOrderDetailScreenAction()
}
