/*
 * Shows the transaction list with pull-to-refresh and an optional date-range label. setupViews
 * creates an empty adapter and routes item clicks back to the logic together with the clicked
 * Transaction. It also registers the logic itself as the refresh listener and gives the adapter an
 * empty-state view. updateList later replaces the list contents, stops the refresh spinner and
 * updates the label. The logic must be set before setupViews, and setupViews must run before
 * updateList, because the adapter only exists once setupViews has created it.
 */
package com.dravitro.wallet.optui.layouts;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dravitro.utils.data.DataBundle;
import com.dravitro.wallet.domain.Transaction;
import com.dravitro.wallet.gui.adapters.TransactionListAdapter;
import com.dravitro.wallet.gui.framework.LayoutComponent;
import com.dravitro.wallet.gui.framework.LogicInterface;
import com.dravitro.wallet.optui.R;
import com.dravitro.wallet.optui.iviews.TransactionsListViewInterface;
import com.dravitro.wallet.optui.logic.TransactionsListLogicInterface;

import java.util.ArrayList;
import java.util.Date;

public class TransactionsListLayoutComponent extends LayoutComponent implements TransactionsListViewInterface {
    private TransactionsListLogicInterface logic;

    private RecyclerView listTransactions;
    private TransactionListAdapter listAdapter;
    private TextView textCurrentDates;
    private SwipeRefreshLayout swipeRefreshLayout;
    private View viewEmpty;

    @Override
    public void setLogicInterface(LogicInterface logicInterface) {
        // The cast throws ClassCastException for any other logic type; clicks, refresh and date
        // formatting all go through this interface.
        this.logic = (TransactionsListLogicInterface) logicInterface;
    }

    @Override
    public void bindViews() {
        swipeRefreshLayout = bind(R.id.swipe_refresh_layout);
        textCurrentDates = bind(R.id.text_current_dates);
        listTransactions = bind(R.id.list_transactions);
        viewEmpty = bind(R.id.layout_empty_list);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_self_care;
    }

    @Override
    public void setupViews(DataBundle viewsData) {
        // The list starts empty and is filled only when updateList is called.
        listAdapter = new TransactionListAdapter(new ArrayList<Transaction>());
        listAdapter.setOnItemClickListener(new TransactionListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, long id) {
                // The logic receives the Transaction at the clicked position along with the raw
                // click data, so it does not need its own copy of the list.
                logic.onItemClick(view, position, id, listAdapter.getItem(position));
            }
        });

        // The logic object itself is passed as the refresh listener, so its type must also be a
        // SwipeRefreshLayout.OnRefreshListener.
        swipeRefreshLayout.setOnRefreshListener(logic);
        // The empty-state view is attached before the adapter goes on the list.
        listAdapter.setEmptyView(viewEmpty);
        listTransactions.setAdapter(listAdapter);
    }

    @Override
    public void updateList(ArrayList<Transaction> transactions, Date startDate, Date endDate) {
        // With no root nothing is updated, and the refresh spinner is not stopped either.
        if (root != null) {
            refreshListAdapter(transactions, startDate, endDate);
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    private void refreshListAdapter(ArrayList<Transaction> transactionList, Date dateFrom, Date dateTo) {
        // The new list replaces the old contents rather than merging with them, and
        // notifyDataSetChanged redraws every row.
        listAdapter.clear();
        listAdapter.addAll(transactionList);
        listAdapter.notifyDataSetChanged();

        // The date label needs both dates. The label string receives the formatted start date and
        // then the formatted end date, both formatted with the logic's date format. If either date
        // is null the label is hidden.
        if (dateFrom != null && dateTo != null) {
            final String format = context.getString(R.string.label_current_dates);
            textCurrentDates.setText(String.format(format,
                    logic.getDateFormat().format(dateFrom),
                    logic.getDateFormat().format(dateTo)));
            textCurrentDates.setVisibility(View.VISIBLE);
        } else {
            textCurrentDates.setVisibility(View.GONE);
        }
    }
}
