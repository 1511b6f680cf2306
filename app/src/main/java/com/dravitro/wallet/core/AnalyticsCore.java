package com.dravitro.wallet.core;

import com.dravitro.wallet.utils.analytics.Analytics;
import com.dravitro.wallet.utils.analytics.AnalyticsStub;

/**
 * Holds the analytics the wallet reports to; the stub logs the events.
 */
public class AnalyticsCore {

    private final Analytics analytics;

    public AnalyticsCore() {
        this.analytics = new AnalyticsStub();
    }

    public Analytics getAnalytics() {
        return analytics;
    }
}
