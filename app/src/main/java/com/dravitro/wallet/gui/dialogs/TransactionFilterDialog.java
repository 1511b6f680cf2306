/*
 * A two-step date-range picker. The first confirm takes the picked day, at local midnight, as the
 * start and moves the picker so it cannot go before that day. The second confirm sends the start
 * and the picked end day to the listener and closes the dialog. Cancel sends (null, null). Before
 * either is sent, the end date is moved to the last millisecond of its day. The picker can go no
 * later than this time tomorrow.
 */
package com.dravitro.wallet.gui.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;

import com.dravitro.wallet.gui.R;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * @name TransactionFilterDialog
 */
public class TransactionFilterDialog extends AlertDialog {

    private final DatePicker datePicker;
    private final TextView textDescription;

    /**
     * False until the first confirm. Nothing here sets it back, so after the first confirm every
     * later confirm finishes the dialog.
     */
    private boolean secondStep;
    /**
     * The start day at midnight, kept between the two confirms and also used as the picker's
     * minimum.
     */
    private Date firstDate;

    public TransactionFilterDialog(Context context) {
        super(context);

        Context contextThemeWrapper = new ContextThemeWrapper(context, R.style.Theme_Ppt_NoActionBar_Light);
        LayoutInflater layoutInflater = LayoutInflater.from(contextThemeWrapper);
        View view = layoutInflater.inflate(R.layout.dialog_transaction_filter, null);

        setView(view);

        setInverseBackgroundForced(true);

        Button buttonCancel = view.findViewById(R.id.button_cancel);
        Button buttonConfirm = view.findViewById(R.id.button_confirm);

        textDescription = view.findViewById(R.id.text_description);
        datePicker = view.findViewById(R.id.date_picker);

        buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onCancel();
            }
        });

        buttonConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirm();
            }
        });

        Calendar calendar = Calendar.getInstance();

        // Now plus one day is the upper bound, so tomorrow is the latest day that can be picked.
        // The time of day is kept as it is now.
        calendar.add(Calendar.DAY_OF_MONTH, 1);

        long maxDate = calendar.getTimeInMillis();

        datePicker.setMaxDate(maxDate);
    }

    //<editor-fold desc="Confirm, cancel, get picker date">
    private void confirm() {
        if (secondStep) {
            fireFilterClosedEvent(firstDate, getDateFromPicker(datePicker));

            dismiss();
        } else {
            secondStep = true;

            textDescription.setText(R.string.label_select_filter_end_date);

            firstDate = getDateFromPicker(datePicker);

            // Stops the end date from being set before the start date, so the range sent can never
            // be reversed.
            datePicker.setMinDate(firstDate.getTime());
        }
    }

    private void onCancel() {
        fireFilterClosedEvent(null, null);

        dismiss();
    }

    /**
     * Copies only the year, month and day from the picker and zeroes every smaller field. Any day
     * D becomes D 00:00:00.000 in the default time zone.
     */
    private static Date getDateFromPicker(DatePicker datePicker) {
        final Calendar calendar = Calendar.getInstance(Locale.getDefault());

        calendar.set(Calendar.YEAR, datePicker.getYear());
        calendar.set(Calendar.MONTH, datePicker.getMonth());
        calendar.set(Calendar.DAY_OF_MONTH, datePicker.getDayOfMonth());

        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        return calendar.getTime();
    }
    //</editor-fold>
    
    
    //<editor-fold desc="FilterClosed event">
    public interface OnFilterClosedListener {
        void dispatchFilterClosed(Date startDate, Date endDate);
    }

    private OnFilterClosedListener listener;

    public void setOnFilterClosedListener(OnFilterClosedListener listener) {
        this.listener = listener;
    }

    private void fireFilterClosedEvent(Date startDate, Date endDate) {
        // Without a listener nothing is sent, but both callers still dismiss the dialog.
        if (listener != null) {
            // Skipped on cancel, where the end is null.
            if (endDate != null) {
                final Calendar calendar = Calendar.getInstance(Locale.getDefault());
                calendar.setTime(endDate);
                // The picker gives D 00:00:00.000. Adding a day gives D+1 00:00:00.000, and taking
                // off 1 ms gives D 23:59:59.999, so the range covers the whole end day.
                calendar.add(Calendar.DAY_OF_MONTH, 1);
                calendar.add(Calendar.MILLISECOND, -1);

                endDate = calendar.getTime();
            }

            listener.dispatchFilterClosed(startDate, endDate);
        }
    }
    //</editor-fold>
}
