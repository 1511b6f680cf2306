/*
 * Shows the payment filter options from a string array resource and hands the chosen one back to
 * the caller through setResult. The incoming "filterId" extra decides which row shows its
 * selection icon. Tapping any row except the last returns that row's position as "filterId". The
 * last row opens a date-range dialog instead; confirming it returns the last index together with
 * "from" and "to" times. The inner adapter and the click handler share currentItem and the view
 * the adapter has marked as selected.
 */
package com.dravitro.wallet.optui.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.dravitro.wallet.gui.activities.base.LoggedActivity;
import com.dravitro.wallet.optui.R;
import com.squareup.timessquare.CalendarPickerView;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SelfCareFilterActivity extends LoggedActivity {

	private static final String TAG = SelfCareFilterActivity.class.getSimpleName();

	public static final int FILTER_REQ_CODE = 0;

	private ListView listView;

	private FilterOptionAdapter adapter;

	/**
	 * Index of the row drawn with the selection icon, taken from the "filterId" extra; when the
	 * extra is absent it is 0, so the first row is marked.
	 */
	private int currentItem = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		currentItem = getIntent().getIntExtra("filterId", 0);
		setContentView(R.layout.activity_self_care_filter);
		listView = (ListView) findViewById(R.id.list_filter_options);
		adapter = new FilterOptionAdapter(this, R.layout.filter_option_list_item);
		listView.setAdapter(adapter);

		// The date-range row is whichever entry of the resource array comes last; with four
		// entries, position 3 opens the picker and positions 0 to 2 return directly.
		adapter.addAll(getResources().getStringArray(R.array.payment_filter_options));

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> l, View v, int position, long id) {

				// the last option opens a date range picker
				if (position == adapter.getCount() - 1) {
					showCalendarInDialog(getString(R.string.dlg_title_choose_range));
				} else {
					// Moves the icon to the tapped view for feedback; the result itself carries
					// only the position.
					adapter.changeSelect(v);
					Intent intent = new Intent();
					intent.putExtra("filterId", position);
					setResult(RESULT_OK, intent);
					finish();
				}
			}
		});

	}

	private void showCalendarInDialog(String title) {
		final CalendarPickerView dialogView = (CalendarPickerView) getLayoutInflater().inflate(
				R.layout.dialog_daterange, null, false);

		// init calendar
		Calendar lastYear = Calendar.getInstance();
		// The picker spans from the same day one year ago up to the current moment.
		lastYear.add(Calendar.YEAR, -1);

		// In RANGE mode getSelectedDates returns every selected day in order, so its first and
		// last elements are the bounds read below.
		dialogView.init(lastYear.getTime(), new Date()).inMode(CalendarPickerView.SelectionMode.RANGE);

		AlertDialog mAlertDialog = new AlertDialog.Builder(this).setTitle(title).setView(dialogView)
				.setPositiveButton(R.string.btn_confirm, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// retrieve dates
						List<Date> dates = dialogView.getSelectedDates();
						// With nothing picked, the dialog is dismissed without a result and this
						// screen stays open.
						if (dates.size() == 0) {
							return;
						}
						Intent intent = new Intent();
						// The range result reuses the last index as filterId, so the caller can
						// tell it apart from the fixed options.
						intent.putExtra("filterId", adapter.getCount() - 1);
						// Both bounds are epoch milliseconds from Date.getTime; when one day is
						// picked, "from" and "to" are equal.
						intent.putExtra("from", dates.get(0).getTime());
						intent.putExtra("to", dates.get(dates.size() - 1).getTime());
						setResult(RESULT_OK, intent);
						finish();
					}
				}).create();

		mAlertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
			@Override
			public void onShow(DialogInterface dialog) {
				// Runs once the dialog is showing, so the picker can size itself to the dialog
				// window.
				dialogView.fixDialogDimens();
				sendAnalytics("TransactionDateRangePicker");
			}
		});

		mAlertDialog.show();
	}

	/**
	 * Renders each option's text into android.R.id.text1 and toggles that row's iconSelected view;
	 * currentView remembers the row last marked, so changeSelect can unmark it.
	 */
	private class FilterOptionAdapter extends ArrayAdapter<String> {

		private View currentView = null;

		public FilterOptionAdapter(Context context, int resource) {
			super(context, resource, android.R.id.text1);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View v = super.getView(position, convertView, parent);
			View iconSelected = v.findViewById(R.id.iconSelected);
			// Row views are recycled, so each call sets the icon explicitly to visible or gone; a
			// reused view would otherwise keep a stale icon.
			if (position == currentItem) {
				currentView = v;
				iconSelected.setVisibility(View.VISIBLE);
			} else {
				iconSelected.setVisibility(View.GONE);
			}
			return v;
		}

		public void changeSelect(View v) {
			// currentView stays null until getView has drawn the currentItem row, for example when
			// that row is scrolled out of sight.
			if (currentView != null) {
				currentView.findViewById(R.id.iconSelected).setVisibility(View.GONE);
			}
			currentView = v;
			v.findViewById(R.id.iconSelected).setVisibility(View.VISIBLE);
		}

	}
}
