/*
 * Session request that asks to leave the table with the given id and carries a locale. Both fields
 * are set once in the constructor and are exposed only through getters.
 */
package com.dravitro.wallet.table.apis.requests;

import com.dravitro.wallet.api.messages.base.ApiResponse;
import com.dravitro.wallet.api.messages.base.ApiSessionRequest;
import com.dravitro.wallet.api.messages.enums.RequestType;

public class LeaveTable extends ApiSessionRequest<ApiResponse> {
    private Long idTable;
    private String locale;

    public LeaveTable(Long idTable, String locale) {
        super(RequestType.ADD_BILLING_ADDRESS);
        this.idTable = idTable;
        this.locale = locale;
    }

    public Long getIdTable() {
        return idTable;
    }

    public String getLocale() {
        return locale;
    }
}
