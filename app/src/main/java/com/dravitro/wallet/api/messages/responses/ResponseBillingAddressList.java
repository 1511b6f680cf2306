/*
 * Converts the server's billing address list into the wallet's address type by a JSON round trip,
 * building a fresh list on each call.
 */
package com.dravitro.wallet.api.messages.responses;

import com.dravitro.wallet.api.messages.base.ApiResponse;
import com.dravitro.wallet.api.messages.models.BillingAddressJson;
import com.dravitro.wallet.api.messages.models.ListJson;
import com.dravitro.wallet.domain.BillingAddressMarketplace;
import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * The user's billing addresses.
 */
public class ResponseBillingAddressList extends ApiResponse {
    private ListJson<BillingAddressJson> billingAddressList;

    public ListJson<BillingAddressJson> getBillingAddressList() {
        return billingAddressList;
    }

    /**
     * The same addresses as the wallet's billing addresses, field for field.
     */
    public ArrayList<BillingAddressMarketplace> getBillingAddresses() {
        ArrayList<BillingAddressMarketplace> addresses = new ArrayList<>();
        // A missing list or missing items give an empty list rather than null.
        if (billingAddressList != null && billingAddressList.getItem() != null) {
            Gson gson = new Gson();
            for (BillingAddressJson address : billingAddressList.getItem()) {
                // Values move across by matching JSON field names, so only same-named fields carry
                // over and the rest stay at their defaults.
                addresses.add(gson.fromJson(gson.toJsonTree(address), BillingAddressMarketplace.class));
            }
        }
        return addresses;
    }
}
