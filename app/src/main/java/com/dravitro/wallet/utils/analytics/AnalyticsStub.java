/*
 * Analytics back end that sends nothing: each override only formats its arguments into a debug log
 * line, so callers of Analytics can run without a real tracker.
 */
package com.dravitro.wallet.utils.analytics;

import com.dravitro.utils.debug.Log;

public class AnalyticsStub extends  Analytics {
    @Override
    public void sendScreenName(String name) {
        Log.d("NEXI-WALLET-SDK-SLIM AnalyticsStub", "Name: " + name);
    }

    @Override
    public void sendAction(String action, String category, String label, int value) {
        // For example, sendAction("tap","pay","card",3) logs "action: tap category: pay label:
        // card value: 3".
        Log.d("NEXI-WALLET-SDK-SLIM AnalyticsStub", "action: "+action+" category: "+category+" label: "+label+" value: "+value);
    }

    @Override
    public void sendAction(String action, String category, String label) {
        Log.d("NEXI-WALLET-SDK-SLIM AnalyticsStub", "action: "+action+" category: "+category+" label: "+label);
    }

    @Override
    public void sendAction(String action, String category) {
        Log.d("NEXI-WALLET-SDK-SLIM AnalyticsStub", "action: "+action+" category: "+category);
    }
}
