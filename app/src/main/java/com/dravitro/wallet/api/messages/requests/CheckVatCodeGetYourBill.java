package com.dravitro.wallet.api.messages.requests;

import com.dravitro.wallet.api.messages.base.ApiSessionRequest;
import com.dravitro.wallet.api.messages.enums.RequestType;
import com.dravitro.wallet.api.messages.responses.ResponseCheckVatCodeGetYourBill;

/**
 * Looks up the registered address of a VAT code to fill a billing address.
 */
public class CheckVatCodeGetYourBill extends ApiSessionRequest<ResponseCheckVatCodeGetYourBill> {
    private final String vatCode;

    public CheckVatCodeGetYourBill(String vatCode) {
        super(RequestType.CHECK_VAT_CODE_GET_YOUR_BILL);
        this.vatCode = vatCode;
    }
}
