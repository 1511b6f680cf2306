/*
 * Binds a LeaveTable request to code "074" on protocol version 2 with ciphered parameters. Unlike
 * the get, join and update calls, it parses its reply as ResponseLeaveTable.
 */
package com.dravitro.wallet.table.apis.calls;

import com.dravitro.wallet.api.ApiCall;
import com.dravitro.wallet.api.ProtocolVersion;
import com.dravitro.wallet.api.messages.enums.ParameterType;
import com.dravitro.wallet.table.apis.requests.LeaveTable;
import com.dravitro.wallet.table.apis.responses.ResponseLeaveTable;

public class LeaveTableApiCall extends ApiCall<LeaveTable, ResponseLeaveTable>
{
    public LeaveTableApiCall(LeaveTable request)
    {
        super(ProtocolVersion.PROTOCOL_VERSION_V2, "074", null, ParameterType.PARAMETER_CIPHERED, request, ResponseLeaveTable.class);
    }
}
