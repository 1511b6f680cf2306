/*
 * Binds a GetTable request to code "070" on protocol version 2 with ciphered parameters and parses
 * the reply as ResponseGetTable. The ApiCall base class does all the sending.
 */
package com.dravitro.wallet.table.apis.calls;

import com.dravitro.wallet.api.ApiCall;
import com.dravitro.wallet.api.ProtocolVersion;
import com.dravitro.wallet.api.messages.enums.ParameterType;
import com.dravitro.wallet.table.apis.requests.GetTable;
import com.dravitro.wallet.table.apis.responses.ResponseGetTable;

public class GetTableApiCall extends ApiCall<GetTable, ResponseGetTable>
{
    public GetTableApiCall(GetTable request)
    {
        super(ProtocolVersion.PROTOCOL_VERSION_V2, "070", null, ParameterType.PARAMETER_CIPHERED, request, ResponseGetTable.class);
    }
}
