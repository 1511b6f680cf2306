package com.dravitro.wallet.api.messages.responses;

import com.dravitro.wallet.api.messages.base.ApiResponse;
import com.dravitro.wallet.api.messages.models.TerminalConfig;

/**
 * The card gateway terminal a prepared payment goes through, with the card's expiry the gateway
 * needs.
 */
public class ResponseAuthorizeTransaction extends ApiResponse {
    private TerminalConfig terminalConfig;
    private Integer expireMonth;
    private Integer expireYear;

    public TerminalConfig getTerminalConfig() {
        return terminalConfig;
    }

    public Integer getExpireMonth() {
        return expireMonth;
    }

    public Integer getExpireYear() {
        return expireYear;
    }
}
