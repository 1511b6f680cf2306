/*
 * Bravetro version of the activation-completed screen: it swaps in its own layout, adds a back
 * button and reports analytics events. setupViews reports the completed state as soon as it runs,
 * then wires three buttons. End reports a plain action and closes navigation. Add card reports the
 * association start and pushes the card type selection screen. Back forwards to the activity's
 * back handling.
 */
package com.dravitro.bravetro_plugin.gui.layouts.login

import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity

import com.dravitro.bravetro_plugin.BravetroAnalytics
import com.dravitro.bravetro_plugin.R
import com.dravitro.bravetro_plugin.gui.fragments.wallet.BravetroInsertCardTypeSelectionFragment
import com.dravitro.bravetro_plugin.sendAnalyticsWithTrackingType
import com.dravitro.utils.data.DataBundle
import com.dravitro.wallet.gui.layouts.ActivationCompletedLayoutComponent

class BravetroActivationCompletedLayoutComponent : ActivationCompletedLayoutComponent() {

    /**
     * Nullable, so each use goes through ?. and is skipped while it is null.
     */
    private var backButton: ImageView? = null
    override fun getLayoutId(): Int =
        R.layout.bravetro_fragment_activation_completed

    override fun bindViews() {
        super.bindViews()
        backButton = bind(R.id.b_cancel)
    }

    override fun setupViews(data: DataBundle?) {
        sendAnalyticsWithTrackingType(
            BravetroAnalytics.analyticsBravetro,
            BravetroAnalytics.TrackingType.State,
            BravetroAnalytics.TrackingName.ActivationServiceMPCompleted,
            mapOf(
                BravetroAnalytics.KeyPath.NomeFlusso       to "Attivazione MP",
                BravetroAnalytics.KeyPath.StepFlusso       to "End. Attivazione MP",
                BravetroAnalytics.KeyPath.EvStepFlusso     to "1",
                BravetroAnalytics.KeyPath.EvServizioMPAttivo to "1"
            )
        )

        // Sends the action with null in place of the key-value map that the other events here
        // pass.
        bEnd.setOnClickListener {
            BravetroAnalytics.analyticsBravetro.sendAnalyticsWithTrackingType(
                BravetroAnalytics.TrackingType.Action.toString(),
                BravetroAnalytics.TrackingName.CTANotAddCartaFromActivation.toString(),
                null
            )
            navigationController.close()
        }

        bAddCard.setOnClickListener {
            sendAnalyticsWithTrackingType(
                BravetroAnalytics.analyticsBravetro,
                BravetroAnalytics.TrackingType.Action,
                BravetroAnalytics.TrackingName.CTAAddCartaFromActivation,
                mapOf(
                    BravetroAnalytics.KeyPath.NomeFlusso     to "Associazione BravetroCard MP",
                    BravetroAnalytics.KeyPath.StepFlusso     to "Start. Associazione BravetroCard",
                    BravetroAnalytics.KeyPath.EvStepFlusso   to "1"
                )
            )
            // Stores skippedWallet = true in the bundle that is passed on; with a null bundle
            // nothing is stored and the push gets null.
            data?.put("skippedWallet", true)
            navigationController.push(BravetroInsertCardTypeSelectionFragment::class.java, data)
        }

        // If the context is not an AppCompatActivity, the cast yields null and the tap does
        // nothing.
        backButton?.setOnClickListener {
            (context as? AppCompatActivity)?.onBackPressed()
        }
    }
}
