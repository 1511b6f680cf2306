package com.dravitro.wallet.api.messages.base;

/**
 * Base of every PCP response. Subclasses hold the fields of the JSON payload; init links the
 * response to the message it was read from.
 */
public class ApiResponse {

    private transient BaseResponse baseResponse;

    public ApiResponse() {
    }

    public void init(BaseResponse baseResponse) {
        this.baseResponse = baseResponse;
    }
}
