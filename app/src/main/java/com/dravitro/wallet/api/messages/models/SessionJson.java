package com.dravitro.wallet.api.messages.models;

import java.io.Serializable;

/**
 * The authenticated session a login opens: its id, the id the retailer's systems know it by, when
 * it started and the token for the retailer's own services.
 */
public class SessionJson implements Serializable {

    private String authid;
    private String externalAuthId;
    private long timestamp;
    private String jiffyAuthorizationToken;

    public String getAuthid() {
        return authid;
    }

    public String getExternalAuthId() {
        return externalAuthId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getJiffyAuthorizationToken() {
        return jiffyAuthorizationToken;
    }
}
