/*
 * Shows the screen for a failed card verification and reports it to analytics. The logic object is
 * set through setLogicInterface, bindViews finds the retry button, and setupViews wires that
 * button and sends a State event each time it runs. A tap on the button asks the logic to retry
 * and then sends an Action event.
 */
package com.dravitro.bravetro_plugin.gui.layouts.wallet

import android.view.View
import android.widget.Button
import com.dravitro.bravetro_plugin.BravetroAnalytics
import com.dravitro.bravetro_plugin.R
import com.dravitro.bravetro_plugin.gui.logic.wallet.BravetroVerifyCardFailureLogicInterface
import com.dravitro.bravetro_plugin.sendAnalyticsWithTrackingType
import com.dravitro.utils.data.DataBundle
import com.dravitro.wallet.gui.framework.LayoutComponent
import com.dravitro.wallet.gui.framework.LogicInterface

class BravetroVerifyCardFailureLayoutComponent : LayoutComponent() {

    override fun getLayoutId(): Int {
        return R.layout.bravetro_fragment_verify_card_failed
    }

    private var logic: BravetroVerifyCardFailureLogicInterface? = null
    /**
     * Stays null if the layout has no b_retry view, and then setupViews attaches no listener.
     */
    private var bRetry: Button? = null

    override fun setLogicInterface(logicInterface: LogicInterface?) {
        // Requires a BravetroVerifyCardFailureLogicInterface. Any other type, or null, makes this
        // cast throw.
        this.logic = logicInterface as BravetroVerifyCardFailureLogicInterface
    }

    override fun bindViews() {
        bRetry = bind(R.id.b_retry) as Button?
    }

    override fun setupViews(bundle: DataBundle?) {
        bRetry?.setOnClickListener(View.OnClickListener {
            // If setLogicInterface has not been called, logic is null and no retry happens, but
            // the Action event below is still sent.
            logic?.retry()
            sendAnalyticsWithTrackingType(
                analytics = BravetroAnalytics.analyticsBravetro,
                trackingType = BravetroAnalytics.TrackingType.Action,
                trackingName = BravetroAnalytics.TrackingName.CTATryAgainAssociationCardThird,
                keyPaths = mapOf(
                    BravetroAnalytics.KeyPath.NomeFlusso to "Associazione cartaterzi",
                    BravetroAnalytics.KeyPath.StepFlusso to "End. Associazione cartaterzi",
                    BravetroAnalytics.KeyPath.EvStepFlusso to "1"))
            })
        // This runs once per setupViews call, not per tap, so the State event is sent each time
        // the view is set up.
        sendAnalyticsWithTrackingType(
            analytics = BravetroAnalytics.analyticsBravetro,
            trackingType = BravetroAnalytics.TrackingType.State,
            trackingName = BravetroAnalytics.TrackingName.AssociateThirdKOMP,
            keyPaths = mapOf(
                BravetroAnalytics.KeyPath.NomeFlusso to "Associazione cartaterzi"))

    }
}
