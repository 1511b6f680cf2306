/*
 * Shows a card's details by passing every extra of the starting intent to a
 * CreditCardDetailFragment as its arguments and placing that fragment in the content frame.
 */
package com.dravitro.wallet.optui.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.dravitro.wallet.gui.activities.base.LoggedActivity;
import com.dravitro.wallet.optui.R;
import com.dravitro.wallet.optui.fragments.CreditCardDetailFragment;

public class DetailInstrumentActivity extends LoggedActivity {

	public static final String EXTRA_INSTRUMENT = "com.dravitro.ppt.gui.activities.instrument";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_detail_instrument);

		Intent intent = getIntent();
		Bundle args = new Bundle();
		// The fragment reads the instrument and any other input from these arguments instead of
		// from the intent.
		args.putAll(intent.getExtras());


		// A new fragment is built on every creation, but it is added only on the first; after
		// recreation the restored fragment keeps its earlier arguments.
		Fragment fragment = CreditCardDetailFragment.newInstance(this);
		fragment.setArguments(args);

		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
			   .add(R.id.content_frame, fragment, CreditCardDetailFragment.class.getName())
			   .commit();
		}
	}

}
