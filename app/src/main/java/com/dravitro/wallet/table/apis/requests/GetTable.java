/*
 * Carries a session request that fetches one table, identified either by its numeric id or by an
 * external id, and sent with a locale.
 */
package com.dravitro.wallet.table.apis.requests;

import com.dravitro.wallet.api.messages.base.ApiResponse;
import com.dravitro.wallet.api.messages.base.ApiSessionRequest;
import com.dravitro.wallet.api.messages.enums.RequestType;

public class GetTable extends ApiSessionRequest<ApiResponse> {
    /**
     * Each constructor sets only one of idTable and externalId, and the other one stays null, so
     * readers must check which of the two is present.
     */
    private Long idTable;
    private String locale;
    private String externalId;

    public GetTable(String externalId, String locale) {
        super(RequestType.ADD_BILLING_ADDRESS);
        this.externalId = externalId;
        this.locale = locale;
    }

    public GetTable(Long idTable, String locale) {
        super(RequestType.ADD_BILLING_ADDRESS);
        this.idTable = idTable;
        this.locale = locale;
    }

    public String getExternalId() {
        return externalId;
    }

    public Long getIdTable() {
        return idTable;
    }

    public String getLocale() {
        return locale;
    }
}
