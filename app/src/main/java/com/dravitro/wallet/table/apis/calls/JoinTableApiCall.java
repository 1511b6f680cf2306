/*
 * Binds a JoinTable request to code "071" on protocol version 2 with ciphered parameters. Its
 * reply parses into ResponseGetTable, the same type that the get and update calls use.
 */
package com.dravitro.wallet.table.apis.calls;

import com.dravitro.wallet.api.ApiCall;
import com.dravitro.wallet.api.ProtocolVersion;
import com.dravitro.wallet.api.messages.enums.ParameterType;
import com.dravitro.wallet.table.apis.requests.JoinTable;
import com.dravitro.wallet.table.apis.responses.ResponseGetTable;

public class JoinTableApiCall extends ApiCall<JoinTable, ResponseGetTable>
{
    public JoinTableApiCall(JoinTable request)
    {
        super(ProtocolVersion.PROTOCOL_VERSION_V2, "071", null, ParameterType.PARAMETER_CIPHERED, request, ResponseGetTable.class);
    }
}
