package com.dravitro.wallet.table.apis.responses;

import com.dravitro.wallet.api.messages.base.ApiResponse;

/**
 * The answer to leaving a shared table; it carries nothing beyond the outcome.
 */
public class ResponseLeaveTable extends ApiResponse {
}
