/*
 * Transaction history screen whose list fragment is narrowed by a date filter. Opening the screen
 * asks the transaction core for a refresh. onShowFilters sends the current filter id to the
 * picker. onActivityResult stores the chosen id and dates and turns them into a from-to range for
 * the fragment.
 */
package com.dravitro.wallet.optui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dravitro.wallet.Sparkling18;
import com.dravitro.wallet.gui.activities.base.LoggedActivity;
import com.dravitro.wallet.optui.R;
import com.dravitro.wallet.optui.fragments.TransactionsListFragment;

import java.util.Calendar;
import java.util.Date;

public class SelfCareActivity extends LoggedActivity {

	// Filter ids: 0 = all, 1 = today, 2 = this week, 3 = previous week,
	// 4 = this month, 5 = previous month, 6 = custom range
	private int currentFilter = 0;
	/**
	 * Custom range bounds, read only by filter 6.
	 */
	private Date mFrom;
	private Date mTo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Sparkling18.coreManager.transactionCore.refreshTransactions(false);

		setContentView(R.layout.activity_self_care);
	}

	public void onShowFilters(View view) {
		Intent intent = new Intent(this, SelfCareFilterActivity.class);
		intent.putExtra("filterId", currentFilter);
		// Request code 0 is the one matched in onActivityResult.
		startActivityForResult(intent, 0);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 0 && resultCode == RESULT_OK) {
			// Missing extras fall back to 0, giving filter 0 and dates at the epoch; with no data
			// at all, both dates are null.
			currentFilter = data != null ? data.getIntExtra("filterId", 0) : 0;
			mFrom = data == null ? null : new Date(data.getLongExtra("from", 0L));
			mTo = data != null ? new Date(data.getLongExtra("to", 0L)) : null;
			filterData();
		}
	}

	private void filterData() {
		// The fragment is taken from the layout by its container id. A filter id with no case
		// below leaves the fragment's current filter in place.
		TransactionsListFragment fragment = (TransactionsListFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_self_care);
		Calendar cal = Calendar.getInstance();
		switch (currentFilter) {
			case 0:
				fragment.updateDateFilter(null, null);
				break;
			case 1:
				cal = Calendar.getInstance();
				setToMidnight(cal);
				// Today runs from local midnight to now.
				fragment.updateDateFilter(cal.getTime(), Calendar.getInstance().getTime());
				break;
			case 2:
				cal = Calendar.getInstance();
				setToMidnight(cal);
				// Moves back to the locale's first day of the week at midnight, so this week runs
				// from that day to now.
				cal.set(Calendar.DAY_OF_WEEK, cal.getFirstDayOfWeek());
				fragment.updateDateFilter(cal.getTime(), Calendar.getInstance().getTime());
				break;
			case 3:
				cal = Calendar.getInstance();
				setToMidnight(cal);
				cal.set(Calendar.DAY_OF_WEEK, cal.getFirstDayOfWeek());
				// The previous week runs from exactly 7 days before the current week's start up to
				// that start.
				Calendar cal2 = (Calendar) cal.clone();
				cal2.add(Calendar.DAY_OF_MONTH, -7);
				fragment.updateDateFilter(cal2.getTime(), cal.getTime());
				break;
			case 4:
				cal = Calendar.getInstance();
				setToMidnight(cal);
				cal.set(Calendar.DAY_OF_MONTH, 1);
				fragment.updateDateFilter(cal.getTime(), Calendar.getInstance().getTime());
				break;
			case 5:
				cal = Calendar.getInstance();
				setToMidnight(cal);
				cal.set(Calendar.DAY_OF_MONTH, 1);
				// Midnight on the 1st minus one second is 23:59:59 on the last day of the previous
				// month, which is the upper bound. cal2 copies that time and moves to day 1 of the
				// same month for the lower bound.
				cal.add(Calendar.SECOND, -1);
				cal2 = (Calendar) cal.clone();
				cal2.set(Calendar.DAY_OF_MONTH, 1);
				fragment.updateDateFilter(cal2.getTime(), cal.getTime());
				break;
			case 6:
				cal = Calendar.getInstance();
				cal.setTime(mFrom);
				cal2 = Calendar.getInstance();
				cal2.setTime(mTo);
				// The custom range widens to whole days: from midnight of the start date to
				// 23:59:59 of the end date.
				setToMidnight(cal);
				setToEndOfTheDay(cal2);
				fragment.updateDateFilter(cal.getTime(), cal2.getTime());
				break;
		}
	}

	private void setToMidnight(Calendar cal) {
		// Clearing minute, second and millisecond makes them count as zero when the time is next
		// computed.
		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.clear(Calendar.MINUTE);
		cal.clear(Calendar.SECOND);
		cal.clear(Calendar.MILLISECOND);
	}

	private void setToEndOfTheDay(Calendar cal) {
		cal.set(Calendar.HOUR_OF_DAY, 23);
		cal.set(Calendar.MINUTE, 59);
		cal.set(Calendar.SECOND, 59);
	}
}
