package com.dravitro.wallet.api.messages.requests;

import com.dravitro.wallet.api.messages.base.ApiRequest;
import com.dravitro.wallet.api.messages.base.ApiResponse;
import com.dravitro.wallet.api.messages.enums.RequestType;

/**
 * Sends a line of the SDK's log to the server.
 */
public class PrintLog extends ApiRequest<ApiResponse> {
    private final String log;

    public PrintLog(String log) {
        super(RequestType.PRINT_LOG);
        this.log = log;
    }
}
