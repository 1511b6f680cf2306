/*
 * A contract for list logic that handles taps on transaction rows, takes pull-to-refresh calls
 * because it is itself a SwipeRefreshLayout listener, and supplies a date format.
 */
package com.dravitro.wallet.optui.logic;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dravitro.wallet.domain.Transaction;
import com.dravitro.wallet.gui.framework.LogicInterface;

import java.text.DateFormat;

public interface TransactionsListLogicInterface extends LogicInterface, SwipeRefreshLayout.OnRefreshListener
{
    void onItemClick(View view, int position, long id, Transaction transaction);
    
    DateFormat getDateFormat();
}
