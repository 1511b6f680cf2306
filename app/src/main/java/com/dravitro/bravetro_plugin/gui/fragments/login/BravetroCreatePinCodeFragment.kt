/*
 * Handles the PIN-creation step of login. onStart loads the user and password from the fragment's
 * data and starts in state PIN1. checkPin runs once four digits are entered: first it checks the
 * digit rules, then it compares the second entry with the first. On a match, executeVerification
 * picks a phone device-verification call based on the user's status, and on success pushes
 * BravetroVerifyPhoneFragment with the user, password and status. Failed calls reset the PIN and
 * show the server message. A user with any other status closes the flow with GENERIC_ERROR.
 */
package com.dravitro.bravetro_plugin.gui.fragments.login

import android.view.WindowManager

import com.dravitro.bravetro_plugin.R
import com.dravitro.bravetro_plugin.gui.layouts.login.BravetroCreatePinCodeLayoutComponent
import com.dravitro.bravetro_plugin.gui.views.BravetroProgressLoader
import com.dravitro.utils.data.DataBundle
import com.dravitro.utils.security.DigitUtils
import com.dravitro.wallet.Sparkling18
import com.dravitro.wallet.api.messages.base.ApiResponse
import com.dravitro.wallet.api.messages.enums.ErrorCode
import com.dravitro.wallet.api.messages.models.PincodeJson
import com.dravitro.wallet.api.messages.models.UserJson
import com.dravitro.wallet.api.messages.requests.EnableNewDeviceReq
import com.dravitro.wallet.api.messages.responses.ResponseEnableNewDeviceCompleteBoarding
import com.dravitro.wallet.domain.AuthorizationCode
import com.dravitro.wallet.domain.enums.UserStatus
import com.dravitro.wallet.gui.fragments.impl.security.CreatePinCodeFragment
import com.dravitro.wallet.gui.iviews.CreatePinCodeViewInterface
import com.dravitro.wallet.gui.logic.CreatePinCodeLogicInterface
import com.dravitro.wallet.gui.utils.State
import com.dravitro.wallet.interfaces.Callback

class BravetroCreatePinCodeFragment : CreatePinCodeFragment(), CreatePinCodeLogicInterface {

    override fun onStart() {
        super.onStart()
        // The window resizes when the soft keyboard opens, so the PIN entry is not covered.
        if (activity?.window != null) activity!!.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        // Both values default to null when missing. A stored value of another type throws
        // ClassCastException here.
        user = data.get(EXTRA_USER, null) as UserJson?
        password = data.get(EXTRA_PASSWORD, null) as String?
        state = State.PIN1
        // The password is copied onto the user object, so the user later pushed to
        // BravetroVerifyPhoneFragment carries it.
        if (user != null) {
            user!!.pwd = password
        }
    }

    override fun createLayoutComponent() {        layoutComponent = BravetroCreatePinCodeLayoutComponent()
    }

    override fun getLogicInterface(): CreatePinCodeLogicInterface? {
        return this
    }

    /**
     * Only a length of exactly 4 triggers a check. Shorter lengths only clear the error, and only
     * while still in PIN1.
     */
    override fun checkPin(length: Int) {
        if (state == State.PIN1) {
            view.setError("")
        }
        if (length == 4) {
            when (state) {
                State.PIN1 -> {
                    pin = view.getCode()
                    val positions = pin?.positions
                    if (positions != null) {
                        // Each position is copied into an IntArray for DigitUtils. A null position
                        // throws on the !! below.
                        val pinCode = IntArray(positions.size)
                        for (i: Int in positions.indices) {
                            pinCode[i] = positions[i]!!
                        }
                        // 0: valid, 1: repeated digits, 2 and 3: consecutive digits
                        when (DigitUtils.isValidPinCode(pinCode)) {
                            0 -> {
                                // Only result 0 moves on through confirmPinCode. A result outside
                                // 0 to 3 leaves the entry as it is.
                                confirmPinCode()
                                view.setMessage(getStringExt(R.string.create_pin_confirm))
                            }
                            1 -> {
                                view.setError(getStringExt(R.string.data_message_pin_duplication))
                                resetPincode()
                            }
                            2 -> {
                                view.setError("Attenzione, le 4 cifre non devono essere consecutive.")
                                resetPincode()
                            }
                            3 -> {
                                view.setError("Attenzione, le 4 cifre non devono essere consecutive.")
                                resetPincode()
                            }
                        }
                    }
                }
                State.PIN2 -> {
                    // The local copy lets the mutable pin property be used as non-null inside the
                    // block.
                    val currentPin = pin
                    if (currentPin != null) {
                        if (currentPin.isSamePin(view.getCode())) {
                            executeVerification(AuthorizationCode(currentPin))
                        } else {
                            view.setError("Attenzione, i due PIN CODE devono corrispondere")
                            resetPincode()
                        }
                    }
                }
                // A null state shows a generic error. Any other state is ignored.
                null -> view.setError(getStringExt(R.string.generic_error))
                else -> {}
            }
        }
    }

    /**
     * Messages sent to this fragment are ignored.
     */
    override fun messageReceived(messageId: Int, data: DataBundle) {}

    private fun executeVerification(authorizationCode: AuthorizationCode) {
        if (context != null) showCustomLoading(BravetroProgressLoader(context!!))
        // Active users are checked first, and this call sends neither the user nor the PIN. Only
        // the ACTIVE_WEB branch below sends them, with the PIN wrapped in PincodeJson.
        if (user != null && user!!.userStatus != null && user!!.userStatus.isActive()) {
            Sparkling18.coreManager.authenticationCore.requestDeviceVerificationStart(EnableNewDeviceReq.VerificationMode.MODE_PHONE, object : Callback<ApiResponse?> {
                override fun success(result: ApiResponse?) {
                    closeLoading()
                    pushDeviceVerification(user?.userStatus)
                }

                override fun failure(errorCode: ErrorCode?, errorMessage: String?) {
                    closeLoading()
                    // The entry is reset before the server's message is shown, so the user
                    // re-enters both PINs.
                    resetPincode()
                    (view as CreatePinCodeViewInterface).setError(errorMessage)
                }
            })
        } else {
            if (user?.userStatus == UserStatus.ACTIVE_WEB) {
                val pincodeJson = PincodeJson(authorizationCode.pin)
                Sparkling18.coreManager.authenticationCore.requestDeviceVerificationStart(EnableNewDeviceReq.VerificationMode.MODE_PHONE, user, pincodeJson, object : Callback<ResponseEnableNewDeviceCompleteBoarding?> {
                    override fun success(result: ResponseEnableNewDeviceCompleteBoarding?) {
                        closeLoading()
                        pushDeviceVerification(user?.userStatus)
                    }

                    override fun failure(errorCode: ErrorCode?, errorMessage: String?) {
                        closeLoading()
                        resetPincode()
                        (view as CreatePinCodeViewInterface).setError(errorMessage)
                    }
                })
            } else {
                // Any user that is neither active nor ACTIVE_WEB, including a null user, ends the
                // flow here, with GENERIC_ERROR under the key "ErrorCode".
                val dataBundle = DataBundle()
                dataBundle["ErrorCode"] = ErrorCode.GENERIC_ERROR
                navigationController.close(dataBundle)
            }
        }
    }

    /**
     * Both verification callbacks pass user?.userStatus, so the next screens get the same user,
     * password and status this fragment holds.
     */
    private fun pushDeviceVerification(userStatus: UserStatus?) {
        val data = DataBundle()
        data[EXTRA_USER] = user
        data[EXTRA_PASSWORD] = password
        // This key matches the "userStatus" that BravetroEnableFingerprintFragment reads from its own
        // data.
        data["userStatus"] = userStatus
        navigationController.push(BravetroVerifyPhoneFragment::class.java, data, false)
    }

    override fun showLoading(message: String?) {
        if (context != null) showCustomLoading(BravetroProgressLoader(context!!))
    }

    override fun showLoading(messageResId: Int) {
        showLoading(null)
    }

    /**
     * Both fields are set in onStart from the incoming data. The user also carries the password in
     * pwd.
     */
    private var user: UserJson? = null
    private var password: String? = null

    companion object {
        /**
         * These keys are used both to read this fragment's input and to build the bundle for the
         * next screen.
         */
        const val EXTRA_USER = "user"
        const val EXTRA_PASSWORD = "password"
    }
}
