package com.dravitro.wallet.optui.activities;

import android.os.Bundle;

import com.dravitro.wallet.gui.activities.base.LoggedActivity;
import com.dravitro.wallet.optui.R;
import com.dravitro.wallet.optui.fragments.TransactionDetailFragment;

public class TransactionDetailActivity extends LoggedActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_empty);
		// -1 marks a missing transaction id, in which case the screen stays empty. Otherwise all
		// extras are passed on as the fragment's arguments; a recreated activity keeps its
		// restored fragment.
		if (savedInstanceState == null && getIntent().getLongExtra("com.dravitro.ppt.extra.transactionid", -1) != -1) {
			TransactionDetailFragment fragment = TransactionDetailFragment.newInstance(this);
			fragment.setArguments(getIntent().getExtras());
			getSupportFragmentManager().beginTransaction().add(R.id.layout_main, fragment).commit();
		}
	}
}
