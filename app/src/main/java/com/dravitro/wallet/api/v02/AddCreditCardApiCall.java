/*
 * Binds the AddCreditCardNew request to protocol version two and the ADD_CREDIT_CARD operation,
 * reading the reply as the added card response.
 */
package com.dravitro.wallet.api.v02;

import com.dravitro.wallet.api.ApiCall;
import com.dravitro.wallet.api.ProtocolVersion;
import com.dravitro.wallet.api.messages.enums.RequestType;
import com.dravitro.wallet.api.messages.requests.AddCreditCardNew;
import com.dravitro.wallet.api.messages.responses.ResponseAddCreditCard;

/**
 * Sends AddCreditCardNew as operation ADD_CREDIT_CARD (V2); the answer is read as ResponseAddCreditCard.
 */
public class AddCreditCardApiCall extends ApiCall<AddCreditCardNew, ResponseAddCreditCard> {

    public AddCreditCardApiCall(AddCreditCardNew request) {
        // The three operation values share one RequestType constant, and the class literal must
        // match the second type argument.
        super(ProtocolVersion.PROTOCOL_VERSION_V2, RequestType.ADD_CREDIT_CARD.code(), RequestType.ADD_CREDIT_CARD.getRootElementName(),
                RequestType.ADD_CREDIT_CARD.getParameterType(), request, ResponseAddCreditCard.class);
    }
}
