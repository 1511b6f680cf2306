/*
 * Builds a tagged log line, optionally followed by the current thread's stack trace, and sends it
 * through the core API executor as a PrintLog call; the callback is empty, so neither success nor
 * failure has any effect.
 */
package com.dravitro.wallet.utils.various

import com.dravitro.wallet.Sparkling18Core
import com.dravitro.wallet.api.messages.base.ApiResponse
import com.dravitro.wallet.api.messages.enums.ErrorCode
import com.dravitro.wallet.api.messages.requests.PrintLog
import com.dravitro.wallet.api.v02.PrintLogApiCall
import com.dravitro.wallet.interfaces.Callback

import kotlin.jvm.JvmStatic

object LogUtils {

    @JvmStatic
    fun printLog(
        tag: String = this::class.java.simpleName,
        message: String,
        withStackTrace: Boolean = false
    ) {
        var logString = "[$tag] $message"

        if (withStackTrace) {

            // The frames go on a single line, joined with commas, and come after the message
            // following a newline.
            val stackTrace = Thread.currentThread().stackTrace.toList().joinToString(", ")
            logString += "\n$stackTrace"
        }

        Sparkling18Core.coreManager.apiExecutor.execute(
            PrintLogApiCall(PrintLog(logString)),
            object : Callback<ApiResponse> {
                override fun success(result: ApiResponse) {}
                override fun failure(errorCode: ErrorCode, errorMessage: String) {}
            })
    }
}
