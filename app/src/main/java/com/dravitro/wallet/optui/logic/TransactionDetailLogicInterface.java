/*
 * Declares what a logic object for one transaction must supply: the transaction, a date format, a
 * pull-to-refresh listener, and a showBill action.
 */
package com.dravitro.wallet.optui.logic;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dravitro.wallet.domain.Transaction;
import com.dravitro.wallet.gui.framework.LogicInterface;

import java.text.DateFormat;

public interface TransactionDetailLogicInterface extends LogicInterface
{
    void showBill();

    DateFormat getDateFormat();

    Transaction getTransaction();

    SwipeRefreshLayout.OnRefreshListener getOnRefreshListener();
}
