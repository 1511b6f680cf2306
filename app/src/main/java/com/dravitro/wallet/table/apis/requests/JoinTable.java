/*
 * Session request that asks to join the table with the given id and is sent with a locale. Both
 * fields have setters, so a caller can still change them after construction.
 */
package com.dravitro.wallet.table.apis.requests;

import com.dravitro.wallet.api.messages.base.ApiResponse;
import com.dravitro.wallet.api.messages.base.ApiSessionRequest;
import com.dravitro.wallet.api.messages.enums.RequestType;

public class JoinTable extends ApiSessionRequest<ApiResponse> {
    private Long idTable;
    private String locale;

    public JoinTable(Long idTable, String locale) {
        super(RequestType.ADD_BILLING_ADDRESS);
        this.idTable = idTable;
        this.locale = locale;
    }

    public Long getIdTable() {
        return idTable;
    }

    public void setIdTable(Long idTable) {
        this.idTable = idTable;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }
}
