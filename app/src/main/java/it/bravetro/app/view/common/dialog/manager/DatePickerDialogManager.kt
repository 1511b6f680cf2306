package it.bravetro.app.view.common.dialog.manager

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import it.bravetro.app.R
import java.util.Calendar
import java.util.Date

object DatePickerDialogManager {
    // 18 years of 365.2425 days
    private const val YEARS_18_IN_MILLISECONDS = 568025136000L

    /*
    use this config to get a datePicker dialog:
    - use callback onDateSelected to get the selected data
    - use callback onNoSelection to get notified that none date was selected
    - hasAgeConstraints: if false, disables the 18 years old constraint => selectable date up to now.
    - date: default value to show when the picker is created
     */
    fun createDatePicker(context: Context, callback: IDatePickerDialogListener, hasAgeConstraints: Boolean, date: Calendar? = null): DialogFragment {
        // With no date given, the picker opens on today.
        val cal = date ?: Calendar.getInstance()
        val datePickerDialog = DatePickerDialog.newInstance({ _, year, monthOfYear, dayOfMonth ->
            callback.onDateSelected(year, monthOfYear, dayOfMonth)
        }, cal[Calendar.YEAR], cal[Calendar.MONTH], cal[Calendar.DAY_OF_MONTH]).apply {
            version = DatePickerDialog.Version.VERSION_2
            accentColor = ContextCompat.getColor(context, R.color.primary_orange)
            setOkColor(ContextCompat.getColor(context, R.color.primary_orange))
            setCancelColor(ContextCompat.getColor(context, R.color.primary_orange))
            dismissOnPause(true)
            setOnCancelListener { callback.onNoSelection() }
            // The limit is computed once, when the dialog is created.
            maxDate = if (hasAgeConstraints) getMaximumDate() else Calendar.getInstance()
            showYearPickerFirst(true)
        }
        return datePickerDialog
    }

    /**
     * This is a fixed millisecond offset, not 18 calendar years: 18 × 365.2425 × 86,400,000 =
     * 568,025,136,000 ms. The limit may be a day off the calendar date.
     */
    private fun getMaximumDate(): Calendar {
        return Calendar.getInstance().apply {
            time = Date(Calendar.getInstance().timeInMillis - YEARS_18_IN_MILLISECONDS)
        }
    }

    interface IDatePickerDialogListener {
        fun onDateSelected(year: Int, monthOfYear: Int, dayOfMonth: Int)
        fun onNoSelection()
    }
}
