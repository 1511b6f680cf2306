package com.dravitro.bravetro_plugin.gui.layouts.settings

import android.widget.Button
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.dravitro.bravetro_plugin.BravetroAnalytics
import com.dravitro.bravetro_plugin.R
import com.dravitro.bravetro_plugin.gui.fragments.navigation.BravetroRestorePinCodeNavigationFragment
import com.dravitro.bravetro_plugin.gui.fragments.settings.BravetroRestorePinCodeSettingsFragment
import com.dravitro.bravetro_plugin.sendAnalyticsWithTrackingType
import com.dravitro.utils.data.DataBundle
import com.dravitro.wallet.gui.framework.LayoutComponent
import com.dravitro.wallet.gui.framework.LogicInterface

class BravetroRestorePinCodeSettingsLayoutComponent: LayoutComponent(),
    BravetroRestorePinCodeSettingsFragment.OnFragmentInteractionListener {

    var continueButton: Button? = null
    var backButton: ImageView? = null

    /**
     * Must be set through setLogicInterface before continue is tapped; otherwise reading it throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var bravetroSelectCardLogic : BravetroRestorePinCodeNavigationFragment.BravetroLogicInterface


    override fun getLayoutId(): Int = R.layout.fragment_bravetro_restore_pin_code_settings


    /**
     * Sets the logic interface and couples the layout component with a logic interface
     * @param logicInterface
     */
    override fun setLogicInterface(logicInterface: LogicInterface?) {
        // A null or any other logic type makes this cast throw, so the hosting fragment must
        // supply a BravetroLogicInterface.
        bravetroSelectCardLogic = logicInterface as BravetroRestorePinCodeNavigationFragment.BravetroLogicInterface
    }

    /**
     * Intentionally empty: the restore starts through the logic interface when continue is tapped.
     */
    override fun onRestorePinCodeRequested() {
    }

    override fun onBack(): Boolean {
        sendAnalyticsWithTrackingType(BravetroAnalytics.analyticsBravetro, BravetroAnalytics.TrackingType.Action, BravetroAnalytics.TrackingName.CTACancelRequestPINMP, null)
        // The cancel event is logged before delegating; the value super returns decides whether
        // the back press is consumed.
        return super.onBack()
    }


    /**
     * Binds the buttons and sets their click listeners
     */
    override fun bindViews() {
        continueButton = bind(R.id.b_continue)
        backButton = bind(R.id.b_cancel)

        backButton?.setOnClickListener {
            // Only an AppCompatActivity context handles the back press; with any other context the
            // tap is ignored.
            if (context is AppCompatActivity) (context as AppCompatActivity).onBackPressed()
        }

        continueButton?.setOnClickListener {
            // The logic call runs first, so if it throws, the continue event is not sent.
            bravetroSelectCardLogic.onRestorePinCodeTapped()
            sendAnalyticsWithTrackingType(BravetroAnalytics.analyticsBravetro, BravetroAnalytics.TrackingType.Action, BravetroAnalytics.TrackingName.CTAContinueRequestPINMP, null)
        }

    }

    /**
     * Tracks the screen state
     *
     * @param data the fragment's data bundle
     */
    override fun setupViews(data: DataBundle?) {
        sendAnalyticsWithTrackingType(BravetroAnalytics.analyticsBravetro, BravetroAnalytics.TrackingType.State, BravetroAnalytics.TrackingName.RecoverPINMP, null)
    }

}
