/*
 * Shows the list of transactions held by the shared transaction core, optionally limited to a date
 * range, and acts as its own logic interface for the layout component. The list is rebuilt by
 * updateList when the view is created, when the core dispatches a model update and when the date
 * filter changes. The fragment registers as a core listener in onViewCreated and unregisters in
 * onDestroyView, so it receives updates only while its view exists. A pull-to-refresh only asks
 * the core to reload and does not redraw the list itself.
 */
package com.dravitro.wallet.optui.fragments;

import android.os.Bundle;
import android.view.View;

import com.dravitro.utils.data.DataBundle;
import com.dravitro.wallet.Sparkling18;
import com.dravitro.wallet.domain.Transaction;
import com.dravitro.wallet.domain.enums.TransactionStateGroup;
import com.dravitro.wallet.gui.framework.FrameworkFragment;
import com.dravitro.wallet.interfaces.TransactionCoreInterface;
import com.dravitro.wallet.optui.R;
import com.dravitro.wallet.optui.iviews.TransactionsListViewInterface;
import com.dravitro.wallet.optui.layouts.TransactionsListLayoutComponent;
import com.dravitro.wallet.optui.logic.TransactionsListLogicInterface;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Transaction list fragment.
 */
public class TransactionsListFragment extends FrameworkFragment<TransactionsListLogicInterface,
                                                                TransactionsListViewInterface>
    implements TransactionsListLogicInterface, TransactionCoreInterface.TransactionModelListener {
    // List of properties
    private final DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.SHORT);
    /**
     * Both dates stay null until updateDateFilter gets two non-null dates; that method never
     * leaves only one of them set.
     */
    private Date startDate;
    private Date endDate;

    public TransactionsListFragment() {
        // Set the fragment name
        this.setName("Selfcare");
    }

    @Override
    protected TransactionsListLogicInterface getLogicInterface() {
        return this;
    }

    @Override
    protected void createLayoutComponent() {
        this.setLayoutComponent(new TransactionsListLayoutComponent());
    }

    /**
     * The listener is added before the first updateList call, so the view is registered before the
     * list is first read.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Add a listener to the transaction core
        Sparkling18.coreManager.transactionCore.addListener(this);

        // Update the list
        updateList();
    }

    @Override
    protected void messageReceived(int messageCode, DataBundle responseData) {
    }

    private void updateList() {
        // Get all transactions in the date range
        TransactionStateGroup transactionStateGroup = TransactionStateGroup.ALL;
        // The ALL state group is used, so only the date range narrows the result.
        ArrayList<Transaction> transactions = Sparkling18.coreManager.transactionCore.getTransactions(
                transactionStateGroup.states, startDate, endDate);

        // Update the view
        view.updateList(transactions, startDate, endDate);
    }

    /**
     * Pairs with the addListener call in onViewCreated.
     */
    @Override
    public void onDestroyView() {
        // Call the superclass
        super.onDestroyView();

        // Remove the listener from the transaction core
        Sparkling18.coreManager.transactionCore.removeListener(this);
    }

    @Override
    public void dispatchTransactionModelUpdate() {
        updateList();
    }

    /**
     * If either date is null, both are cleared; for example, a start date with a null end date
     * gives a list with both bounds null rather than only a start bound.
     */
    public void updateDateFilter(Date startDate, Date endDate) {
        // Check if both dates are available
        if ((startDate != null) && (endDate != null)) {
            // Save the dates
            this.startDate = startDate;
            this.endDate = endDate;
        } else {
            // Clear dates
            this.startDate = null;
            this.endDate = null;
        }

        // Update the list
        updateList();
    }

    @Override
    public void onRefresh() {
        // Force an update of transactions
        Sparkling18.coreManager.transactionCore.forceTransactionsRefresh();
    }

    /**
     * Only the loading indicator is shown here; the clicked transaction and position are not used.
     */
    @Override
    public void onItemClick(View view, int position, long id, Transaction transaction) {
        // Show a loading indicator
        showLoading(R.string.frg_transaction_loading);
    }

    @Override
    public DateFormat getDateFormat() {
        return dateFormat;
    }
}
