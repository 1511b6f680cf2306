/*
 * Lists the pending transactions held by the shared transaction core and keeps that list current
 * by registering as the core's model listener. At creation the list is filled from the core's
 * current data, and then a refresh is requested. Each update dispatched afterwards reloads the
 * list, and the listener is removed in onDestroy. Tapping a row, or resuming from a notification
 * intent that carries a transaction id, calls beginPayment, which shows a loading progress dialog.
 * Back opens the ambient main activity and closes this screen.
 */
package com.dravitro.wallet.optui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravitro.wallet.Sparkling18;
import com.dravitro.wallet.domain.Transaction;
import com.dravitro.wallet.domain.enums.TransactionStateGroup;
import com.dravitro.wallet.gui.activities.base.LoggedActivity;
import com.dravitro.wallet.gui.adapters.TransactionListAdapter;
import com.dravitro.wallet.interfaces.TransactionCoreInterface;
import com.dravitro.wallet.optui.R;

import java.util.ArrayList;

public class TransactionListActivity extends LoggedActivity implements TransactionCoreInterface.TransactionModelListener {
	private TransactionListAdapter listAdapter;
	private Transaction transaction;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_transactions);
		
		View emptyView = findViewById(R.id.layout_empty_list);
		RecyclerView listTransactions = (RecyclerView) findViewById(R.id.list_transactions);
		listTransactions.setLayoutManager(new LinearLayoutManager(this));

		// init list
		listAdapter = new TransactionListAdapter(new ArrayList<Transaction>());
		listAdapter.setEmptyView(emptyView);
		
		listAdapter.setOnItemClickListener(new TransactionListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int pos, long id) {
            	beginPayment(listAdapter.getItem(pos).getId());
            }
        });

		listTransactions.setAdapter(listAdapter);

		// Fills the list from data the core already holds, so it is not blank while the refresh
		// runs; the listener is added before the refresh, so its update is not missed.
		loadTransactions();
		Sparkling18.coreManager.transactionCore.addListener(this);
		Sparkling18.coreManager.transactionCore.refreshTransactions(false);
	}

	private void beginPayment(long transactionId) {
		showProgressDialog(R.string.frg_transaction_loading);
	}

	private void loadTransactions() {
		// Only transactions in the PENDING state group are shown; clearing before addAll replaces
		// the rows, so repeated updates never duplicate them.
		ArrayList<Transaction> transactions = Sparkling18.coreManager.transactionCore.getTransactions(TransactionStateGroup.PENDING.states);
		listAdapter.clear();
		listAdapter.addAll(transactions);
		listAdapter.notifyDataSetChanged();
	}

	@Override
	public void dispatchTransactionModelUpdate() {
		loadTransactions();
	}

	@Override
	protected void onDestroy() {
		// Unregisters before teardown so the core stops calling loadTransactions on a destroyed
		// screen.
		Sparkling18.coreManager.transactionCore.removeListener(this);
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		// Opens the main activity explicitly instead of returning to whatever is below, then
		// finishes so this screen leaves the back stack.
		startActivity(new Intent(this, Sparkling18.coreManager.ambient.getMainActivity()));
		finish();
	}

	@Override
	public void onBackClick(View v) {
		startActivity(new Intent(this, Sparkling18.coreManager.ambient.getMainActivity()));
		finish();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		
		Intent i = getIntent();
		// The launching intent keeps its extras across resumes, so a screen opened from a
		// notification calls beginPayment on every resume; -1 means no id was given.
		if (i.getBooleanExtra("com.dravitro.ppt.gui.activities.FromNotification", false)) {
			if (i.getLongExtra("com.dravitro.ppt.extra.transactionid", -1) != -1) {
				beginPayment(i.getLongExtra("com.dravitro.ppt.extra.transactionid", -1));
			}
		}
	}
	
}
