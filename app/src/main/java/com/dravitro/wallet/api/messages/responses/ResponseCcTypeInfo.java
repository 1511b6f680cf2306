package com.dravitro.wallet.api.messages.responses;

import com.dravitro.wallet.api.messages.base.ApiResponse;

/**
 * The circuit a card number belongs to, found from its first digits.
 */
public class ResponseCcTypeInfo extends ApiResponse {
    private PartialCreditCard partialCreditCard;

    public PartialCreditCard getPartialCreditCard() {
        return partialCreditCard;
    }

    /**
     * What the first digits tell about a card: its circuit's image.
     */
    public static class PartialCreditCard {
        private String imageUrl;

        public String getImageUrl() {
            return imageUrl;
        }
    }
}
