/*
 * Bravetro version of the phone verification step: it uses its own layout, reports each stage to
 * analytics and hands OTP work to the inherited logic object. setupViews wires the resend control,
 * submits the code once six digits are in, focuses the OTP field with the keyboard and reports the
 * screen state. Errors from either onPinCodeError or setOtpError pass through setOtpError, which
 * reports a non-null message before delegating to the base class.
 */
package com.dravitro.bravetro_plugin.gui.layouts.login

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity

import com.dravitro.bravetro_plugin.BravetroAnalytics
import com.dravitro.bravetro_plugin.R
import com.dravitro.bravetro_plugin.sendAnalyticsWithTrackingType
import com.dravitro.utils.data.DataBundle
import com.dravitro.wallet.gui.layouts.VerifyPhoneLayoutComponent

class BravetroVerifyPhoneLayoutComponent : VerifyPhoneLayoutComponent() {

    private var backButton: ImageView? = null

    override fun getLayoutId(): Int =
        R.layout.bravetro_fragment_verify_phone

    /**
     * Binds the back button and the four OTP views without calling super.bindViews, so only these
     * views are bound here.
     */
    override fun bindViews() {
        backButton = bind(R.id.b_cancel)
        ovOtp = bind(R.id.ov_otp)
        tvResendSms = bind(R.id.tv_resend_sms)
        tvResendSmsCountdown = bind(R.id.tv_resend_sms_countdown)
        tvError = bind(R.id.tv_error)
    }

    override fun setupViews(data: DataBundle?) {
        // Each tap reports the resend action, then asks logic to send a new code.
        tvResendSms.setOnClickListener {
            sendAnalyticsWithTrackingType(
                BravetroAnalytics.analyticsBravetro,
                BravetroAnalytics.TrackingType.Action,
                BravetroAnalytics.TrackingName.TapResendOTP,
                mapOf(BravetroAnalytics.KeyPath.NomeFlusso to "Attivazione MP")
            )
            logic.resendOtp()
        }

        val textChangedCallback = object : TextWatcher {
            // start + count == 6 means the inserted text ends at the sixth position. Typing the
            // last digit or pasting all six digits at once (start 0) triggers the check.
            // Deleting back to six characters does not.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Check the code once the sixth digit has been entered
                if (s.length == 6 && count > 0 && start + count == 6) {
                    // verificationCode comes from the base class, not from s.
                    logic.checkOtp(verificationCode)
                }
            }

            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        }
        ovOtp.addTextChangedListener(textChangedCallback)

        // post runs this after the field is attached, since showSoftInput may do nothing for a
        // view that is not yet attached or focused.
        ovOtp.post {
            ovOtp.requestFocus()
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(ovOtp, InputMethodManager.SHOW_IMPLICIT)
        }

        // As in the activation screen, a context that is not an AppCompatActivity makes the tap do
        // nothing.
        backButton?.setOnClickListener {
            (context as? AppCompatActivity)?.onBackPressed()
        }

        // Reported once per setupViews call, after all listeners are attached.
        sendAnalyticsWithTrackingType(
            BravetroAnalytics.analyticsBravetro,
            BravetroAnalytics.TrackingType.State,
            BravetroAnalytics.TrackingName.VerifyPhoneNumber,
            mapOf(
                BravetroAnalytics.KeyPath.NomeFlusso     to "Attivazione MP",
                BravetroAnalytics.KeyPath.StepFlusso     to "Step.4 Codice verifica numero MP",
                BravetroAnalytics.KeyPath.EvStepFlusso   to "1"
            )
        )
    }

    /**
     * Routes PIN errors through setOtpError so they are reported the same way.
     */
    override fun onPinCodeError(error: String?) {
        setOtpError(error)
    }

    override fun setOtpError(error: String?) {
        // A null error skips the report; for example, setOtpError(null) goes straight to super.
        error?.let {
            sendAnalyticsWithTrackingType(
                BravetroAnalytics.analyticsBravetro,
                BravetroAnalytics.TrackingType.Action,
                BravetroAnalytics.TrackingName.SystemError,
                mapOf(
                    BravetroAnalytics.KeyPath.NomeFlusso   to "Attivazione MP",
                    BravetroAnalytics.KeyPath.StepFlusso   to "Step.4 Codice verifica numero MP",
                    BravetroAnalytics.KeyPath.EvSystemError to "1",
                    BravetroAnalytics.KeyPath.MsgError      to it
                )
            )
        }
        // Runs for null and non-null errors alike, so the base class handling always follows the
        // report.
        super.setOtpError(error)
    }
}
