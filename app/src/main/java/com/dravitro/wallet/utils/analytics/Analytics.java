package com.dravitro.wallet.utils.analytics;

/**
 * Receiver of the wallet's analytics: screens shown and user actions.
 */
public abstract class Analytics {

    public abstract void sendScreenName(String name);

    public abstract void sendAction(String action, String category, String label, int value);

    public abstract void sendAction(String action, String category, String label);

    public abstract void sendAction(String action, String category);
}
