package com.dravitro.wallet.api.messages.responses;

import com.dravitro.wallet.api.messages.base.ApiResponse;

/**
 * The answer to a change of a card; it carries nothing beyond the outcome.
 */
public class ResponseUpdateCreditCard extends ApiResponse {
}
