/*
 * Binds a PayTable request to code "073" on protocol version 2 with ciphered parameters and parses
 * the reply as ResponsePayTable. Only the constructor is defined here.
 */
package com.dravitro.wallet.table.apis.calls;

import com.dravitro.wallet.api.ApiCall;
import com.dravitro.wallet.api.ProtocolVersion;
import com.dravitro.wallet.api.messages.enums.ParameterType;
import com.dravitro.wallet.table.apis.requests.PayTable;
import com.dravitro.wallet.table.apis.responses.ResponsePayTable;

public class PayTableApiCall extends ApiCall<PayTable, ResponsePayTable>
{
    public PayTableApiCall(PayTable request)
    {
        super(ProtocolVersion.PROTOCOL_VERSION_V2, "073", null, ParameterType.PARAMETER_CIPHERED, request, ResponsePayTable.class);
    }
}
