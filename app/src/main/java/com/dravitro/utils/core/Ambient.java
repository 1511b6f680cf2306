package com.dravitro.utils.core;

/**
 * The environment a wallet runs in: the server it talks to, the wallet name sent with every call
 * and the activity opened as the host's main screen. The names of the local database and
 * preferences file are derived from the wallet name, so two wallets on one device keep their data
 * apart.
 */
public class Ambient {

    private final String serverUrl;
    private final String walletName;
    private final Class<?> mainActivity;

    public Ambient(String serverUrl, String walletName, Class<?> mainActivity) {
        this.serverUrl = serverUrl;
        this.walletName = walletName;
        this.mainActivity = mainActivity;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public String getWalletName() {
        return walletName;
    }

    public Class<?> getMainActivity() {
        return mainActivity;
    }

    /**
     * The wallet name, used to tag what this ambient owns.
     */
    public String getName() {
        return walletName;
    }

    public String getDatabaseName() {
        return walletName + ".db";
    }

    public String getPreferencesName() {
        return walletName + "_preferences";
    }
}
