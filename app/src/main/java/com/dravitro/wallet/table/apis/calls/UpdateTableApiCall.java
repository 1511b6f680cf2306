/*
 * Binds an UpdateTable request to code "072" on protocol version 2 with ciphered parameters. Like
 * the get and join calls, its reply parses into ResponseGetTable.
 */
package com.dravitro.wallet.table.apis.calls;

import com.dravitro.wallet.api.ApiCall;
import com.dravitro.wallet.api.ProtocolVersion;
import com.dravitro.wallet.api.messages.enums.ParameterType;
import com.dravitro.wallet.table.apis.requests.UpdateTable;
import com.dravitro.wallet.table.apis.responses.ResponseGetTable;

public class UpdateTableApiCall extends ApiCall<UpdateTable, ResponseGetTable>
{
    public UpdateTableApiCall(UpdateTable request)
    {
        super(ProtocolVersion.PROTOCOL_VERSION_V2, "072", null, ParameterType.PARAMETER_CIPHERED, request, ResponseGetTable.class);
    }
}
