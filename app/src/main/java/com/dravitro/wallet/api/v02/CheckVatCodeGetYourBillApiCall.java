/*
 * Pairs a CheckVatCodeGetYourBill request with its V2 operation metadata and its own response
 * class, and leaves everything else to ApiCall.
 */
package com.dravitro.wallet.api.v02;

import com.dravitro.wallet.api.ApiCall;
import com.dravitro.wallet.api.ProtocolVersion;
import com.dravitro.wallet.api.messages.enums.RequestType;
import com.dravitro.wallet.api.messages.requests.CheckVatCodeGetYourBill;
import com.dravitro.wallet.api.messages.responses.ResponseCheckVatCodeGetYourBill;

/**
 * Sends CheckVatCodeGetYourBill as operation CHECK_VAT_CODE_GET_YOUR_BILL (V2); the answer is read as ResponseCheckVatCodeGetYourBill.
 */
public class CheckVatCodeGetYourBillApiCall extends ApiCall<CheckVatCodeGetYourBill, ResponseCheckVatCodeGetYourBill> {

    public CheckVatCodeGetYourBillApiCall(CheckVatCodeGetYourBill request) {
        // All three operation values come from the same RequestType constant. Taking any one of
        // them from another constant would still compile, but it would send a mismatched code,
        // root element and parameter type.
        super(ProtocolVersion.PROTOCOL_VERSION_V2, RequestType.CHECK_VAT_CODE_GET_YOUR_BILL.code(), RequestType.CHECK_VAT_CODE_GET_YOUR_BILL.getRootElementName(),
                RequestType.CHECK_VAT_CODE_GET_YOUR_BILL.getParameterType(), request, ResponseCheckVatCodeGetYourBill.class);
    }
}
