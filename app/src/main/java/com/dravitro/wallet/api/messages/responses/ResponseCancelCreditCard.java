package com.dravitro.wallet.api.messages.responses;

import com.dravitro.wallet.api.messages.base.ApiResponse;

/**
 * The answer to the removal of a card; it carries nothing beyond the outcome.
 */
public class ResponseCancelCreditCard extends ApiResponse {
}
