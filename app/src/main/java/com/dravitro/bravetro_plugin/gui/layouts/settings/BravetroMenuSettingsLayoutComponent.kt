/*
 * Builds the settings menu with a cancel icon and two rows, one for PIN restore and one for
 * fingerprint. Tapping a row logs an Action analytics event and pushes the matching settings
 * fragment onto navigationController, handing it the controller's current data. bindViews wires
 * the row listeners and also logs the screen's State event, so that event fires on each bind.
 * Navigation goes only through navigationController, and no logic interface is kept.
 */
package com.dravitro.bravetro_plugin.gui.layouts.settings

import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.dravitro.bravetro_plugin.BravetroAnalytics
import com.dravitro.bravetro_plugin.R
import com.dravitro.bravetro_plugin.gui.fragments.settings.BravetroFingerprintSettingsFragment
import com.dravitro.bravetro_plugin.gui.fragments.settings.BravetroRestorePinCodeSettingsFragment
import com.dravitro.bravetro_plugin.sendAnalyticsWithTrackingType
import com.dravitro.utils.data.DataBundle
import com.dravitro.wallet.gui.framework.LayoutComponent
import com.dravitro.wallet.gui.framework.LogicInterface

class BravetroMenuSettingsLayoutComponent: LayoutComponent() {

    private lateinit var bMenuCancel: ImageView
    /**
     * pinLayout and fingerprintLayout are public lateinit, so reading them before bindViews
     * throws.
     */
    lateinit var pinLayout: ConstraintLayout
    lateinit var fingerprintLayout: ConstraintLayout

    override fun getLayoutId(): Int = R.layout.bravetro_fragment_menu_settings

    override fun bindViews() {
        bMenuCancel = bind(R.id.b_menu_cancel)
        pinLayout = bind(R.id.restore_pin_layout)
        fingerprintLayout = bind(R.id.enable_fingerprint_layout)
        pinLayout.setOnClickListener(onPinItemClicked)
        fingerprintLayout.setOnClickListener(onFingerprintItemClicked)
        sendAnalyticsWithTrackingType(BravetroAnalytics.analyticsBravetro, BravetroAnalytics.TrackingType.State, BravetroAnalytics.TrackingName.MenuMoreMP, null)
    }

    override fun setupViews(data: DataBundle?) {
        // The cast is unchecked, so this requires the context to be an AppCompatActivity; any
        // other context throws ClassCastException on tap.
        bMenuCancel.setOnClickListener { (context as AppCompatActivity).onBackPressed() }
    }

    /**
     * Left empty: whatever logic is passed is ignored.
     */
    override fun setLogicInterface(logicInterface: LogicInterface?) {}

    private val onPinItemClicked = View.OnClickListener {
        sendAnalyticsWithTrackingType(BravetroAnalytics.analyticsBravetro, BravetroAnalytics.TrackingType.Action, BravetroAnalytics.TrackingName.VOCERecoverPINMP, null)
        // The PIN restore screen receives the same navigationController.data reference this menu
        // holds.
        navigationController.push(BravetroRestorePinCodeSettingsFragment::class.java, navigationController.data)
    }

    private val onFingerprintItemClicked = View.OnClickListener {
        // Logged as an Action event, like the PIN item.
        sendAnalyticsWithTrackingType(BravetroAnalytics.analyticsBravetro, BravetroAnalytics.TrackingType.Action, BravetroAnalytics.TrackingName.VOCEEnableFPPM, null)
        // The fingerprint screen likewise receives navigationController.data as it stands at tap
        // time.
        navigationController.push(BravetroFingerprintSettingsFragment::class.java, navigationController.data)
    }


}
