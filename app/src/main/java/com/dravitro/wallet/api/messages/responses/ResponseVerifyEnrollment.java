package com.dravitro.wallet.api.messages.responses;

import com.dravitro.wallet.api.messages.base.ApiResponse;

/**
 * The 3-D Secure verification of a card: the page the user must open.
 */
public class ResponseVerifyEnrollment extends ApiResponse {
    private CheckoutSession checkoutSession;

    public CheckoutSession getCheckoutSession() {
        return checkoutSession;
    }

    public static class CheckoutSession {
        private String webUrl;

        public String getWebUrl() {
            return webUrl;
        }
    }
}
