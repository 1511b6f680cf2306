/*
 * Binds the account recovery request to protocol version two and its operation, reading the reply
 * as the recovery response.
 */
package com.dravitro.wallet.api.v02;

import com.dravitro.wallet.api.ApiCall;
import com.dravitro.wallet.api.ProtocolVersion;
import com.dravitro.wallet.api.messages.enums.RequestType;
import com.dravitro.wallet.api.messages.requests.AccountRecovery;
import com.dravitro.wallet.api.messages.responses.ResponseAccountRecovery;

/**
 * Sends AccountRecovery as operation ACCOUNT_RECOVERY (V2); the answer is read as ResponseAccountRecovery.
 */
public class AccountRecoveryApiCall extends ApiCall<AccountRecovery, ResponseAccountRecovery> {

    public AccountRecoveryApiCall(AccountRecovery request) {
        // Code, root element and parameter type all come from ACCOUNT_RECOVERY; the class literal
        // must match the second type argument.
        super(ProtocolVersion.PROTOCOL_VERSION_V2, RequestType.ACCOUNT_RECOVERY.code(), RequestType.ACCOUNT_RECOVERY.getRootElementName(),
                RequestType.ACCOUNT_RECOVERY.getParameterType(), request, ResponseAccountRecovery.class);
    }
}
