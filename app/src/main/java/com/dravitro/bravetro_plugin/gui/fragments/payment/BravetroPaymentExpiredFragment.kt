/*
 * Shows the payment-expired screen with an empty logic interface and logs an expiry state event to
 * analytics while the layout is built. Either kind of loading request shows the Bravetro progress
 * loader, and incoming messages are ignored.
 */
package com.dravitro.bravetro_plugin.gui.fragments.payment

import com.dravitro.bravetro_plugin.BravetroAnalytics
import com.dravitro.bravetro_plugin.gui.layouts.payment.BravetroPaymentExpiredLayoutComponent
import com.dravitro.bravetro_plugin.gui.views.BravetroProgressLoader
import com.dravitro.bravetro_plugin.sendAnalyticsWithTrackingType
import com.dravitro.utils.data.DataBundle
import com.dravitro.wallet.gui.framework.FrameworkFragment
import com.dravitro.wallet.gui.logic.EmptyLogicInterface

class BravetroPaymentExpiredFragment :
    FrameworkFragment<EmptyLogicInterface, BravetroPaymentExpiredLayoutComponent>() {
    init {
        name = "Payment expired"
    }

    override fun createLayoutComponent() {
        // The event is sent before the layout is assigned, and again each time
        // createLayoutComponent runs, so a rebuilt layout reports the expiry once more.
        sendAnalyticsWithTrackingType(
            BravetroAnalytics.analyticsBravetro, BravetroAnalytics.TrackingType.State,
            BravetroAnalytics.TrackingName.DeadlinePaymentMP,
            mapOf(BravetroAnalytics.KeyPath.ErroreScadenzaRichiesta to "1")
        )
        layoutComponent = BravetroPaymentExpiredLayoutComponent()
    }

    override fun getLogicInterface(): EmptyLogicInterface = object : EmptyLogicInterface {}

    override fun showLoading(message: String?) {
        context?.let {
            val loader = BravetroProgressLoader(it)
            super.showCustomLoading(loader)
        }
    }

    /**
     * The resource id is dropped, and the call goes to the string variant with null.
     */
    override fun showLoading(messageResId: Int) {
        showLoading(null)
    }

    override fun messageReceived(messageId: Int, data: DataBundle?) {
    }
}
