package com.dravitro.wallet.api.messages.requests;

import com.dravitro.wallet.api.messages.base.ApiRequest;
import com.dravitro.wallet.api.messages.enums.RequestType;
import com.dravitro.wallet.api.messages.responses.ResponseCucpe;

/**
 * Asks for scrambled keypads (stripes) to type a secret on: the server keeps them to read the
 * tapped positions back.
 */
public class GetCucpe extends ApiRequest<ResponseCucpe> {
    private final int number;

    public GetCucpe(int number) {
        super(RequestType.GET_CUCPE);
        this.number = number;
    }
}
