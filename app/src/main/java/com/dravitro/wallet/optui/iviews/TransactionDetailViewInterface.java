/*
 * Transaction detail view contract: the logic drives its setup, the refresh and update indicators
 * and which sections are visible.
 */
package com.dravitro.wallet.optui.iviews;

import com.dravitro.wallet.gui.framework.ViewInterface;

/**
 * View contract of the transaction detail screen.
 */
public interface TransactionDetailViewInterface extends ViewInterface {
    void prepareView();
    void setRefreshing(boolean refreshing);
    void setUpdating(boolean value);
    void shouldShowPayment(boolean value);
    void shouldShowAddress(boolean value);
}
