/*
 * Wraps a DatePicker inflated from layout_date_picker in an AlertDialog whose OK and cancel
 * buttons both call the same listener method. The picker is a public field that callers can reach
 * directly.
 */
package com.dravitro.wallet.gui.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.widget.DatePicker;

import com.dravitro.wallet.gui.R;

import java.util.Calendar;
import java.util.Date;

/**
 * Asks for a date. OK reports the picked day to the listener, cancel reports null.
 */
public class DatePickerDialog extends AlertDialog {

    public final DatePicker datePicker;

    public DatePickerDialog(Context context, final DatePickerChangeListener listener) {
        super(context);

        datePicker = (DatePicker) LayoutInflater.from(context).inflate(R.layout.layout_date_picker, null);
        setView(datePicker);

        setButton(DialogInterface.BUTTON_POSITIVE, context.getString(android.R.string.ok), new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Calendar calendar = Calendar.getInstance();
                // clear() zeroes every field, so the Date is midnight of the picked day in the
                // default time zone rather than carrying the current time. The month is zero-based
                // in both DatePicker and Calendar, so it passes through unchanged.
                calendar.clear();
                calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                listener.dispatchDatePickerDialog(calendar.getTime());
            }
        });
        setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(android.R.string.cancel), new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancel sends null, so the listener has to treat null as meaning no date was
                // chosen.
                listener.dispatchDatePickerDialog(null);
            }
        });
    }

    /**
     * Told the picked date, null when the dialog was cancelled.
     */
    public interface DatePickerChangeListener {
        void dispatchDatePickerDialog(Date date);
    }
}
