package com.dravitro.wallet.table.apis.responses;

import com.dravitro.wallet.api.messages.base.ApiResponse;
import com.dravitro.wallet.table.apis.models.Table;

/**
 * A shared table as it stands on the server.
 */
public class ResponseGetTable extends ApiResponse {
    private Table table;

    public Table getTable() {
        return table;
    }
}
