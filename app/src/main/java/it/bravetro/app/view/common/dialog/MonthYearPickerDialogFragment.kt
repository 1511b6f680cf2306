/*
 * Lets the user pick one month between two dates and reports the first day of that month through a
 * callback. onCreateDialog reads the InfoBundle from the arguments, builds the header and two
 * RecyclerView adapters, and wraps them in a MaterialDialog. Both adapters call back into this
 * fragment, which changes the shared selection and then calls refresh, so the header and both
 * lists are rebuilt from selection. The lateinit fields are set only in onCreateDialog, so the
 * adapter callbacks and refresh must not run before it.
 */
package it.bravetro.app.view.common.dialog

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.customview.customView
import it.bravetro.app.databinding.DialogMonthYearPickerBinding
import it.bravetro.app.view.common.dialog.adapter.MonthPickerRecyclerAdapter
import it.bravetro.app.view.common.dialog.adapter.YearPickerRecyclerAdapter
import it.bravetro.app.view.common.dialog.modelview.MonthItemPickerModelView
import it.bravetro.app.view.common.dialog.modelview.YearItemPickerModelView
import java.util.Locale
import kotlinx.parcelize.Parcelize
import org.joda.time.DateTime

/**
 * Picks a month between [InfoBundle.startDateTime] and [InfoBundle.endDateTime]. The header shows
 * the chosen month and year; tapping the year shows the year list, tapping the month the month
 * list. The positive button hands the first day of the chosen month and [InfoBundle.requestTag] to
 * the callback given to [newInstance].
 */
class MonthYearPickerDialogFragment : DialogFragment(),
    MonthPickerRecyclerAdapter.IMonthPickerRecyclerAdapterListener,
    YearPickerRecyclerAdapter.IYearPickerRecyclerAdapterListener {

    /**
     * Colors are resolved color values when the dialog gets them.
     */
    @Parcelize
    data class InfoBundle(
        var initDateTimeSelection: DateTime = DateTime.now(),
        var startDateTime: DateTime = DateTime.now(),
        var endDateTime: DateTime = DateTime.now(),
        var monthSelectionLabel: String = "",
        var yearSelectionLabel: String = "",
        var positiveButtonLabel: String = "",
        var negativeButtonLabel: String = "",
        var bgColor: Int = 0,
        var mainColor: Int = 0,
        var actionColor: Int = 0,
        var requestTag: String = "",
    ) : Parcelable

    /**
     * Not kept across recreation: a recreated dialog reports no choice.
     */
    private var onMonthYearSelected: ((DateTime, String) -> Unit)? = null

    /**
     * Set only in onCreateDialog; any read before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var bundle: InfoBundle
    private lateinit var binding: DialogMonthYearPickerBinding
    private lateinit var monthAdapter: MonthPickerRecyclerAdapter
    private lateinit var yearAdapter: YearPickerRecyclerAdapter
    /**
     * Always the first day of a month at the start of the day, so every month can be set on it
     * without the day being out of range.
     */
    private lateinit var selection: DateTime

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // requireArguments throws if no arguments were set; a missing InfoBundle falls back to the
        // defaults, where every date is now, so only the current month is enabled.
        bundle = requireArguments().let {
            // From API 33 the typed getParcelable is used; older versions use the untyped,
            // deprecated call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(KEY_BUNDLE, InfoBundle::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable(KEY_BUNDLE)
            }
        } ?: InfoBundle()
        // For example, 2023-05-17 14:30 becomes 2023-05-01 00:00.
        selection = bundle.initDateTimeSelection.withDayOfMonth(1).withTimeAtStartOfDay()
        binding = DialogMonthYearPickerBinding.inflate(layoutInflater)
        monthAdapter = MonthPickerRecyclerAdapter(bundle, this)
        yearAdapter = YearPickerRecyclerAdapter(bundle, this)
        with(binding) {
            root.setBackgroundColor(bundle.bgColor)
            monthPickerRecyclerView.adapter = monthAdapter
            yearPickerRecyclerView.adapter = yearAdapter
            monthYearPickerMonthValueView.setTextColor(bundle.mainColor)
            monthYearPickerYearValueView.setTextColor(bundle.mainColor)
            monthYearPickerSelectionLabelView.setTextColor(bundle.mainColor)
            monthYearPickerMonthValueView.setOnClickListener { showMonths(true) }
            monthYearPickerYearValueView.setOnClickListener { showMonths(false) }
        }
        // Opens on the month list; the refresh it triggers also fills both adapters for the first
        // time.
        showMonths(true)
        return MaterialDialog(requireContext())
            .customView(view = binding.root)
            .positiveButton(text = bundle.positiveButtonLabel) {
                // The value passed is selection, truncated to the month, not the time the user
                // opened the dialog.
                onMonthYearSelected?.invoke(selection, bundle.requestTag)
            }
            .negativeButton(text = bundle.negativeButtonLabel)
            .apply {
                getActionButton(WhichButton.POSITIVE).updateTextColor(bundle.actionColor)
                getActionButton(WhichButton.NEGATIVE).updateTextColor(bundle.actionColor)
            }
    }

    override fun onPickerMonthSelection(item: MonthItemPickerModelView) {
        // There is no clamp here because the month adapter drops clicks on disabled months, so the
        // new month is already in range.
        selection = selection.withMonthOfYear(item.month)
        refresh()
    }

    override fun onPickerYearSelection(item: YearItemPickerModelView) {
        // For example, with a range of 2022-03 to 2024-08 and 2022-10 selected, tapping 2024 gives
        // 2024-10, which clamp moves to 2024-08-01; the month list is then shown again.
        selection = selection.withYear(item.year).let { clamp(it) }
        showMonths(true)
    }

    private fun showMonths(months: Boolean) {
        binding.monthPickerRecyclerView.isVisible = months
        binding.yearPickerRecyclerView.isVisible = !months
        binding.monthYearPickerSelectionLabelView.text =
            if (months) bundle.monthSelectionLabel else bundle.yearSelectionLabel
        refresh()
    }

    private fun refresh() {
        // Uses the default locale, so the header follows the device language.
        binding.monthYearPickerMonthValueView.text = selection.monthOfYear().getAsText(Locale.getDefault())
        binding.monthYearPickerYearValueView.text = selection.year.toString()
        // All twelve months are listed every time; those outside the range appear disabled rather
        // than being left out.
        monthAdapter.update(
            (1..12).map { month ->
                val date = selection.withMonthOfYear(month)
                MonthItemPickerModelView(
                    label = date.monthOfYear().getAsShortText(Locale.getDefault()),
                    month = month,
                    isEnabled = isInRange(date),
                    isSelected = month == selection.monthOfYear
                )
            }
        )
        // Years from the start year to the end year, both included; if the end year is before the
        // start year, the list is empty.
        yearAdapter.update(
            (bundle.startDateTime.year..bundle.endDateTime.year).map { year ->
                YearItemPickerModelView(year.toString(), year, year == selection.year)
            }
        )
    }

    private fun firstOfMonth(date: DateTime): DateTime = date.withDayOfMonth(1).withTimeAtStartOfDay()

    /**
     * Compares whole months, so a start of 2022-03-20 still lets March 2022 be chosen.
     */
    private fun isInRange(date: DateTime): Boolean =
        !firstOfMonth(date).isBefore(firstOfMonth(bundle.startDateTime)) &&
            !firstOfMonth(date).isAfter(firstOfMonth(bundle.endDateTime))

    /**
     * A year change keeps the month when it is in range, else takes the nearest month in range.
     */
    private fun clamp(date: DateTime): DateTime = when {
        // The bound is moved to the selection's time zone before it is cut to the first of the
        // month, so the result stays in that zone.
        firstOfMonth(date).isBefore(firstOfMonth(bundle.startDateTime)) ->
            firstOfMonth(bundle.startDateTime.withZone(date.zone))
        firstOfMonth(date).isAfter(firstOfMonth(bundle.endDateTime)) ->
            firstOfMonth(bundle.endDateTime.withZone(date.zone))
        else -> date
    }

    companion object {
        const val TAG = "MonthYearPickerDialogFragment"

        private const val KEY_BUNDLE = "key_bundle"

        /**
         * The callback is stored on the instance and the bundle in the arguments; the caller still
         * has to show the returned fragment.
         */
        fun newInstance(
            bundle: InfoBundle,
            activity: FragmentActivity,
            onMonthYearSelectedJob: (DateTime, String) -> Unit
        ): MonthYearPickerDialogFragment = MonthYearPickerDialogFragment().apply {
            onMonthYearSelected = onMonthYearSelectedJob
            arguments = bundleOf(KEY_BUNDLE to bundle)
        }
    }
}
