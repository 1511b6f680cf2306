/*
 * Transaction list view contract: the logic pushes a list of transactions together with the date
 * range it covers.
 */
package com.dravitro.wallet.optui.iviews;

import com.dravitro.wallet.domain.Transaction;
import com.dravitro.wallet.gui.framework.ViewInterface;

import java.util.ArrayList;
import java.util.Date;

/**
 * View contract of the transaction list screen.
 */
public interface TransactionsListViewInterface extends ViewInterface {
    /**
     * The dates give the range the passed transactions cover.
     */
    void updateList(ArrayList<Transaction> transactions, Date startDate, Date endDate);
}
