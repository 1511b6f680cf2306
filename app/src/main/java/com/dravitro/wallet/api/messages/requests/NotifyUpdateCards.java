/*
 * A session request carrying a list of contract strings, answered with a plain ApiResponse.
 */
package com.dravitro.wallet.api.messages.requests;

import com.dravitro.wallet.api.messages.base.ApiResponse;
import com.dravitro.wallet.api.messages.base.ApiSessionRequest;
import com.dravitro.wallet.api.messages.enums.RequestType;

import java.util.List;

/**
 * Tells the server which card contracts the card gateway verified.
 */
public class NotifyUpdateCards extends ApiSessionRequest<ApiResponse> {
    private final List<String> contracts;

    public NotifyUpdateCards(List<String> contracts) {
        super(RequestType.NOTIFY_UPDATE_CARDS);
        // The list reference is kept as given, not copied, so changes the caller makes before
        // sending end up in the request.
        this.contracts = contracts;
    }
}
