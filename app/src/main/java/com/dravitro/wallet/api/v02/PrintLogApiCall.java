/*
 * Wraps a PrintLog request as a V2 ApiCall for PRINT_LOG, with replies typed as the base
 * ApiResponse.
 */
package com.dravitro.wallet.api.v02;

import com.dravitro.wallet.api.ApiCall;
import com.dravitro.wallet.api.ProtocolVersion;
import com.dravitro.wallet.api.messages.base.ApiResponse;
import com.dravitro.wallet.api.messages.enums.RequestType;
import com.dravitro.wallet.api.messages.requests.PrintLog;

/**
 * Sends PrintLog as operation PRINT_LOG (V2); the answer is read as ApiResponse.
 */
public class PrintLogApiCall extends ApiCall<PrintLog, ApiResponse> {

    public PrintLogApiCall(PrintLog request) {
        // The operation code, root element name and parameter type all come from
        // RequestType.PRINT_LOG, and the request passes through unchanged.
        super(ProtocolVersion.PROTOCOL_VERSION_V2, RequestType.PRINT_LOG.code(), RequestType.PRINT_LOG.getRootElementName(),
                RequestType.PRINT_LOG.getParameterType(), request, ApiResponse.class);
    }
}
