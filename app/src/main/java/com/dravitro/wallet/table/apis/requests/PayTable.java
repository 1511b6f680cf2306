/*
 * Session request that asks the server to pay a table, answered with a ResponsePayTable that holds
 * the transaction id. Besides the table id, the billing address id and the locale, it packs extra
 * options into a string map that the constructor builds once.
 */
package com.dravitro.wallet.table.apis.requests;

import com.dravitro.wallet.api.messages.base.ApiSessionRequest;
import com.dravitro.wallet.api.messages.enums.RequestType;
import com.dravitro.wallet.table.apis.responses.ResponsePayTable;

import java.util.HashMap;

public class PayTable extends ApiSessionRequest<ResponsePayTable> {
    private Long idTable;
    /**
     * Null when no billing address applies, which is how startPayment calls it unless an invoice
     * is wanted.
     */
    private Integer idBillingAddress;
    private String locale;
    /**
     * Always holds the externalSelectionId key, possibly with a null value, and holds applyLoyalty
     * only when it is requested.
     */
    private HashMap<String,String> params;

    public PayTable(Long idTable, Integer idBillingAddress, String externalSelectionId, Boolean applyLoyalty, String locale) {
        super(RequestType.ADD_BILLING_ADDRESS);
        this.idTable = idTable;
        this.idBillingAddress = idBillingAddress;
        this.locale = locale;
        params = new HashMap<>();
        params.put("externalSelectionId", externalSelectionId);
        // applyLoyalty must not be null because it is unboxed here, and when it is false the key
        // is left out of the map instead of being sent as "0".
        if (applyLoyalty) {
            params.put("applyLoyalty", "1");
        }
    }

    public Long getIdTable() {
        return idTable;
    }

    public void setIdTable(Long idTable) {
        this.idTable = idTable;
    }

    public Integer getIdBillingAddress() {
        return idBillingAddress;
    }

    public void setIdBillingAddress(Integer idBillingAddress) {
        this.idBillingAddress = idBillingAddress;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public HashMap<String, String> getParams() {
        return params;
    }

    public void setParams(HashMap<String, String> params) {
        this.params = params;
    }
}
