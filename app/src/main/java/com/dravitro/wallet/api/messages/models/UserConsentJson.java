/*
 * Carries the user's four yes-or-no choices on personal-data uses to the server. It has setters
 * only, so callers fill it after the no-argument constructor, and nothing in this class reads the
 * flags back.
 */
package com.dravitro.wallet.api.messages.models;

import java.io.Serializable;

/**
 * The user's choices on the optional uses of personal data.
 */
public class UserConsentJson implements Serializable {

    /**
     * Each flag starts false and stays false until its setter is called.
     */
    private boolean userDataServiceAuth;
    private boolean userDataCommercialAuth;
    private boolean userDataBehaviorAuth;
    private boolean userDataTransferAuth;

    public UserConsentJson() {
    }

    public void setUserDataServiceAuth(boolean userDataServiceAuth) {
        this.userDataServiceAuth = userDataServiceAuth;
    }

    public void setUserDataCommercialAuth(boolean userDataCommercialAuth) {
        this.userDataCommercialAuth = userDataCommercialAuth;
    }

    public void setUserDataBehaviorAuth(boolean userDataBehaviorAuth) {
        this.userDataBehaviorAuth = userDataBehaviorAuth;
    }

    public void setUserDataTransferAuth(boolean userDataTransferAuth) {
        this.userDataTransferAuth = userDataTransferAuth;
    }
}
