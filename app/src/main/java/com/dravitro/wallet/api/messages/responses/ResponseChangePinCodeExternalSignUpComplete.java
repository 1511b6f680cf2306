package com.dravitro.wallet.api.messages.responses;

import com.dravitro.wallet.api.messages.base.ApiResponse;

/**
 * The answer to a PIN change; it carries nothing beyond the outcome.
 */
public class ResponseChangePinCodeExternalSignUpComplete extends ApiResponse {
}
