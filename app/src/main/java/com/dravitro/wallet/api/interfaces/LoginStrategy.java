package com.dravitro.wallet.api.interfaces;

import com.dravitro.wallet.api.messages.models.UserJson;

/**
 * How the host app identifies its user to the wallet: the user sent at login, the id (hash) the
 * user is stored under, and the password, or null when the server keeps it.
 */
public interface LoginStrategy {

    UserJson buildUser();

    String getHash();

    String getPassword();
}
