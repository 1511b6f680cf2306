/*
 * Creates the V2 call for CompleteAccountRecovery by passing its operation code, root element
 * name, parameter type and reply class to the ApiCall superclass.
 */
package com.dravitro.wallet.api.v02;

import com.dravitro.wallet.api.ApiCall;
import com.dravitro.wallet.api.ProtocolVersion;
import com.dravitro.wallet.api.messages.enums.RequestType;
import com.dravitro.wallet.api.messages.requests.CompleteAccountRecovery;
import com.dravitro.wallet.api.messages.responses.ResponseCompleteAccountRecovery;

/**
 * Sends CompleteAccountRecovery as operation COMPLETE_ACCOUNT_RECOVERY (V2); the answer is read as ResponseCompleteAccountRecovery.
 */
public class CompleteAccountRecoveryApiCall extends ApiCall<CompleteAccountRecovery, ResponseCompleteAccountRecovery> {

    public CompleteAccountRecoveryApiCall(CompleteAccountRecovery request) {
        // The response class literal is passed explicitly because Java erases the generic response
        // parameter at run time. It is the only runtime form of that type given to the superclass.
        super(ProtocolVersion.PROTOCOL_VERSION_V2, RequestType.COMPLETE_ACCOUNT_RECOVERY.code(), RequestType.COMPLETE_ACCOUNT_RECOVERY.getRootElementName(),
                RequestType.COMPLETE_ACCOUNT_RECOVERY.getParameterType(), request, ResponseCompleteAccountRecovery.class);
    }
}
