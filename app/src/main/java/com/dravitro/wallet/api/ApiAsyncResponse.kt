/*
 * Holds an API call's outcome: success flag, code, body text and an optional ivArrayBase64encoded
 * string.
 */
package com.dravitro.wallet.api

class ApiAsyncResponse(
    val isSuccessful: Boolean,
    val code: Int,
    val body: String,
    val ivArrayBase64encoded: String?
)
