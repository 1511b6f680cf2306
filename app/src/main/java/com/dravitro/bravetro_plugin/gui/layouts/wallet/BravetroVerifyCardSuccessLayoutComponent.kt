/*
 * Shows the success screen after a card is verified and sends the matching analytics.
 * setLogicInterface must supply the logic, and bindViews must run before setupViews so the close
 * button and text views are set. setupViews reads CARD_EXTERNAL_TYPE from the bundle to set the
 * texts and send a State event. It then wires the close button, which calls the logic's close and
 * sends an Action event. The close handler picks its event from both CARD_EXTERNAL_TYPE and
 * CARD_TYPE_NAME, not from the type alone.
 */
package com.dravitro.bravetro_plugin.gui.layouts.wallet

import android.view.View
import android.widget.Button
import android.widget.TextView
import com.dravitro.bravetro_plugin.BravetroAnalytics
import com.dravitro.bravetro_plugin.R
import com.dravitro.bravetro_plugin.gui.fragments.wallet.BravetroInsertCreditCardFragment
import com.dravitro.bravetro_plugin.gui.logic.wallet.BravetroVerifyCardSuccessLogicInterface
import com.dravitro.bravetro_plugin.sendAnalyticsWithTrackingType
import com.dravitro.utils.data.DataBundle
import com.dravitro.wallet.gui.framework.LayoutComponent
import com.dravitro.wallet.gui.framework.LogicInterface

/**
 * Success screen. CARD_EXTERNAL_TYPE picks the texts and state event: 0 for a third-party card, 1
 * for a BravetroCard. Any other value, or none, leaves the layout's own texts and sends no state
 * event.
 */
class BravetroVerifyCardSuccessLayoutComponent : LayoutComponent() {


    override fun getLayoutId(): Int {
        return R.layout.bravetro_fragment_verify_card_success
    }

    /**
     * Stays null until setLogicInterface runs; a close tap before then skips close() but still
     * sends its event.
     */
    private var logic: BravetroVerifyCardSuccessLogicInterface? = null
    private var bClose: Button? = null
    private var tvTitle: TextView? = null
    private var tvDescription: TextView? = null


    override fun setLogicInterface(logicInterface: LogicInterface?) {
        // Requires a BravetroVerifyCardSuccessLogicInterface. Any other type, or null, makes this
        // cast throw.
        this.logic = logicInterface as BravetroVerifyCardSuccessLogicInterface
    }

    override fun bindViews() {
        bClose = bind(R.id.b_close) as Button?
        tvTitle = bind(R.id.tv_title) as TextView?
        tvDescription = bind(R.id.tv_description) as TextView?
    }

    override fun setupViews(bundle: DataBundle?) {
        // The default is null, so a missing key can be told apart from 0, and then neither branch
        // runs.
        val cardExternalType = bundle?.getInteger(
            BravetroInsertCreditCardFragment.CARD_EXTERNAL_TYPE,
            null
        )

        if (cardExternalType != null) {
            if (cardExternalType == 0) {
                // A missing or non-String CARD_TYPE_NAME gives null here, which skips only the
                // event; the third-party texts below are still set.
                val cardType = bundle?.get(BravetroInsertCreditCardFragment.CARD_TYPE_NAME) as? String
                cardType?.let {
                    sendAnalyticsWithTrackingType(
                        analytics = BravetroAnalytics.analyticsBravetro,
                        trackingType = BravetroAnalytics.TrackingType.State,
                        trackingName = BravetroAnalytics.TrackingName.AssociateThirdOKMP,
                        keyPaths = mapOf(
                            BravetroAnalytics.KeyPath.NomeFlusso to "Associazione cartaterzi",
                            BravetroAnalytics.KeyPath.StepFlusso to "End. Associazione cartaterzi",
                            BravetroAnalytics.KeyPath.EvStepFlusso to "1",
                            BravetroAnalytics.KeyPath.EvCartaTerziWallet to "1",
                            BravetroAnalytics.KeyPath.CircuitoCardMP to cardType
                        )
                    )
                }
                tvTitle?.text = context.getString(R.string.bravetro_verify_card_success_title)
                tvDescription?.text =
                    context.getString(R.string.bravetro_verify_card_success_description)
            } else if (cardExternalType == 1) {
                // This branch needs no card name, because its event carries no circuit key.
                sendAnalyticsWithTrackingType(
                    analytics = BravetroAnalytics.analyticsBravetro,
                    trackingType = BravetroAnalytics.TrackingType.State,
                    trackingName = BravetroAnalytics.TrackingName.ConfirmInsertBravetroCardMP,
                    keyPaths = mapOf(
                        BravetroAnalytics.KeyPath.NomeFlusso to "Associazione BravetroCard MP",
                        BravetroAnalytics.KeyPath.StepFlusso to "End. Associazione BravetroCard MP",
                        BravetroAnalytics.KeyPath.EvStepFlusso to "1",
                        BravetroAnalytics.KeyPath.EvBravetroCardWallet to "1"
                    )
                )
                tvTitle?.text = context.getString(R.string.bravetro_verify_card_bravetro_success_title)
                tvDescription?.text =
                    context.getString(R.string.bravetro_verify_card_bravetro_success_description)
            }
        }

        // The listener captures the bundle passed to this setupViews call and reads it again on
        // each tap.
        bClose?.setOnClickListener(View.OnClickListener {
            // close() is called before the event is sent, whichever event the branch below picks.
            logic?.close()
            // Unlike the read above, this passes 0 as the default, so a missing type counts as a
            // non-1 type in the test below.
            val cardExternalType = bundle?.getInteger(
                BravetroInsertCreditCardFragment.CARD_EXTERNAL_TYPE,
                0
            )
            // The BravetroCard close event is sent when the type is 1 or CARD_TYPE_NAME is "BRAVETRO".
            // For example, type 0 with name "BRAVETRO" goes to the else branch. A null bundle sends
            // the third-party event.
            if ((bundle == null || cardExternalType == null ||
                cardExternalType != 1) && bundle?.getString(
                    BravetroInsertCreditCardFragment.CARD_TYPE_NAME,
                    ""
                ) != "BRAVETRO"
            ) {
                // Sent, for example, for type 0 with name "VISA", or for a missing type with no
                // name.
                sendAnalyticsWithTrackingType(
                    analytics = BravetroAnalytics.analyticsBravetro,
                    trackingType = BravetroAnalytics.TrackingType.Action,
                    trackingName = BravetroAnalytics.TrackingName.CTACloseAssociationCardThird,
                    keyPaths = mapOf(
                        BravetroAnalytics.KeyPath.NomeFlusso to "Associazione cartaterzi",
                        BravetroAnalytics.KeyPath.StepFlusso to "End. Associazione cartaterzi",
                        BravetroAnalytics.KeyPath.EvStepFlusso to "1"
                    )
                )
            } else {
                // Sent for type 1 with any name, or for any type when the name is "BRAVETRO".
                sendAnalyticsWithTrackingType(
                    analytics = BravetroAnalytics.analyticsBravetro,
                    trackingType = BravetroAnalytics.TrackingType.Action,
                    trackingName = BravetroAnalytics.TrackingName.CTACloseAssociationBravetroCard,
                    keyPaths = mapOf(BravetroAnalytics.KeyPath.NomeFlusso to "Associazione BravetroCard MP")
                )
            }
        })
    }
}
