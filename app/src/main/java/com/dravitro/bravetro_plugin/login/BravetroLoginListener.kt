/*
 * Handles external sign-up results. On success, a non-empty password token goes to the subclass
 * through setPasswordToken, but only when the response has no device validation; the user id is
 * stored in either case. On failure, a locked user id gets a localized message before the base
 * handler runs.
 */
package com.dravitro.bravetro_plugin.login

import android.content.Context
import android.text.TextUtils

import com.dravitro.bravetro_plugin.R
import com.dravitro.utils.debug.Log
import com.dravitro.wallet.api.messages.enums.ErrorCode
import com.dravitro.wallet.api.messages.responses.ResponseExternalSignUp
import com.dravitro.wallet.interfaces.LoginListener

abstract class BravetroLoginListener : LoginListener() {

    private var userId = ""

    override fun processResult(result: ResponseExternalSignUp) {
        val user = result.user
        if (result.deviceValidation == null) {
            if (user.pwd != null && !TextUtils.isEmpty(user.pwd)) {
                setPasswordToken(user.pwd!!)
            }
        }
        // The id is force-unwrapped, so a user without an id throws here.
        userId = user.id!!
    }

    abstract fun setPasswordToken(passwordToken: String)

    override fun processFailure(context: Context, errorCode: ErrorCode, errorMessage: String?) {
        var message: String? = errorMessage
        try {
            if (errorCode === ErrorCode.USER_ID_LOCKED) {
                message = context.getString(R.string.user_locked_message)
            }
            super.processFailure(context, errorCode, message)
        } catch (e: Exception) {
            Log.d("BravetroLoginListener", e.message)
        }
    }
}
