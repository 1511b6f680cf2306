package com.dravitro.wallet.api.messages.responses;

import com.dravitro.wallet.api.messages.base.ApiResponse;

/**
 * Whether the user's wallet is enabled on this device.
 */
public class ResponseGetWalletStatus extends ApiResponse {
    private boolean enabled;

    public boolean isEnabled() {
        return enabled;
    }
}
