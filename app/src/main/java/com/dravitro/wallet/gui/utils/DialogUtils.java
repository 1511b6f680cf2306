/*
 * Builds two dialogs for card data. createExpireDatePickerDialog shows a month-and-year picker
 * with the day column hidden, and reports the chosen month (1 to 12) and year, or a sentinel pair,
 * to ExpireDateDialogListener; it shows the dialog before returning it. createCvvDialog wraps an
 * InsertCvvDialog so that closing it passes the entered CVV and the dialog to
 * CvvDialogListener.onSave, and returns it without showing it.
 */
package com.dravitro.wallet.gui.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.DatePicker;

import androidx.appcompat.app.AlertDialog;

import com.dravitro.wallet.domain.CreditCard;
import com.dravitro.wallet.gui.R;
import com.dravitro.wallet.gui.dialogs.InsertCvvDialog;
import com.dravitro.wallet.gui.interfaces.CvvDialogListener;
import com.dravitro.wallet.gui.interfaces.ExpireDateDialogListener;

import java.lang.reflect.Field;
import java.util.Calendar;

public class DialogUtils {

    /**
     * Sentinel pairs: (0, 0) for any cancel, including the negative button; (-1, -1) when the
     * confirmed month lies before the current one.
     */
    public static AlertDialog createExpireDatePickerDialog(final Context context, LayoutInflater inflater, final ExpireDateDialogListener listener) {
        final DatePicker input = (DatePicker) inflater.inflate(R.layout.layout_date_picker, null);

        //Data minima del datePicker: 31 gennaio dell'anno corrente.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.DAY_OF_MONTH, 31);
        cal.set(Calendar.MONTH, Calendar.JANUARY);
        // set leaves the time of day untouched, so the minimum is the current time of day on that
        // date, minus one second.
        input.setMinDate(cal.getTimeInMillis() - 1000);

        //Rimuove il numero di giorni dal control del DatePicker nativo
        Field[] datePickerDialogFields = input.getClass().getDeclaredFields();

        //Controllo per recuperare la vista day, e rimuoverla
        for (Field datePickerDialogField : datePickerDialogFields) {
            // setAccessible is needed because these are private fields; getDeclaredFields sees
            // only fields declared on input's own runtime class, not on its superclasses.
            if (datePickerDialogField.getName().equals("mDaySpinner")
                    || datePickerDialogField.getName().equals("mDayPicker")) {
                datePickerDialogField.setAccessible(true);
                Object dayPicker = new Object();
                try {
                    dayPicker = datePickerDialogField.get(input);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                ((View) dayPicker).setVisibility(View.GONE);
            }
        }

        //Controllo per recuperare la vista day tramite l'id di sistema, e rimuoverla
        int day = Resources.getSystem().getIdentifier("day", "id", "android");
        // getIdentifier returns 0 when no such system id exists, so the lookup by id is skipped
        // then; this pass runs in addition to the reflection pass.
        if (day != 0) {
            View dayPicker = input.findViewById(day);
            if (dayPicker != null) {
                dayPicker.setVisibility(View.GONE);
            }
        }

        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle("Date di scadenza")
                .setView(input)
                .setNegativeButton("Annulla", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // cancel() rather than dismiss(), so the cancel listener fires and reports
                        // (0, 0).
                        dialog.cancel();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        listener.dispatchExpireDateDialog(0, 0);
                    }
                })
                .setPositiveButton("Conferma", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // A later year is always accepted; in the current year the month index
                        // must be at least the current one; anything else reports (-1, -1).
                        // Example: with a current month index of 5, month 5 of this year gives (6,
                        // year) and month 4 gives (-1, -1). DatePicker months start at 0, hence
                        // the +1.
                        final Calendar calendar = Calendar.getInstance();
                        int yearForDate = calendar.get(Calendar.YEAR);
                        int monthForDate = calendar.get(Calendar.MONTH);
                        if (input.getYear() > yearForDate) {
                            listener.dispatchExpireDateDialog(input.getMonth() + 1, input.getYear());
                        } else {

                            if (input.getYear() == yearForDate && input.getMonth() >= monthForDate) {
                                listener.dispatchExpireDateDialog(input.getMonth() + 1, input.getYear());
                            } else {
                                listener.dispatchExpireDateDialog(-1, -1);
                            }
                        }
                    }
                })
                .create();

        // Shown here, so callers receive an already visible dialog.
        dialog.show();

        return dialog;
    }

    public static Dialog createCvvDialog(Activity context, CreditCard creditCard, final CvvDialogListener dialogListener) {

        // The closing listener reads the CVV from the dialog and passes the dialog as well, so
        // onSave can act on it.
        final InsertCvvDialog cvvDialog = new InsertCvvDialog(context, creditCard.getAlias());
        cvvDialog.setListener(new InsertCvvDialog.OnCvvDialogClosedListener() {
            @Override
            public void dispatchCvvDialogClosed() {

                String cvvShadow = cvvDialog.getCvv();
                dialogListener.onSave(cvvShadow, cvvDialog);
            }
        });

        // Back press and outside touches are ignored.
        cvvDialog.setCancelable(false);
        cvvDialog.setCanceledOnTouchOutside(false);
        // Applies to the host activity's window, not the dialog's, and is not undone here, so it
        // outlasts the dialog.
        context.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // Returned unshown; unlike the expiry picker, this method does not call show.
        return cvvDialog;
    }
}
