/*
 * Adapts the inherited fingerprint settings screen by swapping in its own layout, adding a cancel
 * icon, logging a State analytics event on setup and replacing the help text. Each override calls
 * the parent before its own step. The exception is authNotAvailable, which handles the switch
 * itself. bCancel is lateinit, so setupViews throws if it runs before bindViews.
 */
package com.dravitro.bravetro_plugin.gui.layouts.settings

import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.dravitro.bravetro_plugin.BravetroAnalytics
import com.dravitro.bravetro_plugin.R
import com.dravitro.bravetro_plugin.sendAnalyticsWithTrackingType
import com.dravitro.utils.data.DataBundle
import com.dravitro.wallet.gui.layouts.FingerprintSettingsLayoutComponent

class BravetroFingerprintSettingsLayoutComponent: FingerprintSettingsLayoutComponent() {

    private lateinit var bCancel: ImageView

    override fun getLayoutId(): Int = R.layout.bravetro_fragment_fingerprint_settings

    override fun bindViews() {
        super.bindViews()
        bCancel = bind(R.id.b_cancel)
    }

    override fun setupViews(data: DataBundle?) {
        super.setupViews(data)
        sendAnalyticsWithTrackingType(BravetroAnalytics.analyticsBravetro, BravetroAnalytics.TrackingType.State, BravetroAnalytics.TrackingName.EnableFPMP, null)
        // The tap goes back only when the context is an AppCompatActivity; otherwise it does
        // nothing.
        bCancel.setOnClickListener { if (context is AppCompatActivity) (context as AppCompatActivity).onBackPressed() }
    }

    override fun authAvailable() {
        super.authAvailable()
        tvFingerprintEnabledHelp.setText(R.string.bravetro_fingerprint_toggle_info)
    }

    /**
     * Skips super: it disables and unchecks the switch. A true hardwareDetected selects the
     * plugin's string, and a false one selects the generic hardware-not-detected string.
     */
    override fun authNotAvailable(hardwareDetected: Boolean) {
        sFingerprintEnabled.isEnabled = false
        sFingerprintEnabled.isChecked = false
        if (hardwareDetected) {
            tvFingerprintEnabledHelp.setText(R.string.bravetro_fingerprint_toggle_missing_setting)
        } else {
            tvFingerprintEnabledHelp.setText(R.string.fingerprint_settings_enabled_help_hardware_not_detected)
        }
    }
}
