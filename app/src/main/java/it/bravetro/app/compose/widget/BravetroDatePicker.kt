/*
 * Provides read-only date fields that open a themed Material 3 date picker dialog and report the
 * picked day as a Timestamp. Each field keeps a local showDialog flag and sets it when its
 * interaction source reports a press release or its clickable modifier fires. While the flag is
 * set, the field builds a DatePickerState limited by a BravetroSelectableDates policy and passes
 * it to BravetroDatePickerDialog. Confirming closes the dialog, clears focus and then reports the
 * selection, while dismissing only closes and clears focus. The policy objects compute their
 * cut-offs once, on first access.
 */
package it.bravetro.app.compose.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerColors
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.LocalFocusManager

import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.compose.state.BravetroDateFieldWithPickerDialogState
import it.bravetro.app.view.utils.DateUtils

import java.util.Calendar
import java.util.Date

/**
 * Opting in here covers the experimental Material 3 date picker APIs used by every member.
 */
@OptIn(ExperimentalMaterial3Api::class)
object BravetroDatePicker {

    @Immutable
    @JvmInline
    value class Timestamp(
        val asUnixEpochMillis: Long,
    ) {
        /**
         * Computed on every read by delegating to DateUtils; nothing is cached.
         */
        val asBirthDateString: String
            get() = DateUtils.convertBirthTimestampToString(asUnixEpochMillis)

        /**
         * Builds a new Date on each access.
         */
        val asJavaDate: Date get() = Date(asUnixEpochMillis)
    }


    /**
     * Applied both to the dialog container and to the DatePicker inside it. Selected day and year
     * get the orange fill with white text, while today and the current year use the inactive-CTA
     * tone.
     */
    @Composable
    fun bravetroDatePickerColors(): DatePickerColors {
        return DatePickerDefaults.colors(
            containerColor = BravetroColor.grey_scale_light,
            titleContentColor = BravetroColor.grey_scale_primary,
            headlineContentColor = BravetroColor.grey_scale_primary,
            weekdayContentColor = BravetroColor.grey_scale_primary,
            subheadContentColor = BravetroColor.very_light_pink_50,
            yearContentColor = BravetroColor.grey_scale_primary,
            currentYearContentColor = BravetroColor.secondary_inactive_cta,
            selectedYearContentColor = BravetroColor.neutral_white,
            selectedYearContainerColor = BravetroColor.primary_orange,
            dayContentColor = BravetroColor.grey_scale_primary,
            selectedDayContentColor = BravetroColor.neutral_white,
            selectedDayContainerColor = BravetroColor.primary_orange,
            todayContentColor = BravetroColor.secondary_inactive_cta,
            todayDateBorderColor = BravetroColor.secondary_inactive_cta,
        )
    }

    /**
     * The caller owns datePickerState, visibility and all callbacks, so this dialog never hides
     * itself or reads the result. A null button state leaves that slot empty.
     */
    @Composable
    fun BravetroDatePickerDialog(
        dialogConfirmButtonState: ButtonState?,
        dialogDismissButtonState: ButtonState?,

        // Todo pass no state please
        datePickerState: DatePickerState,

        onDismissRequest: () -> Unit,
        onConfirmButtonClick: () -> Unit,
        onDismissButtonClick: () -> Unit,
    ) {
        DatePickerDialog(
            onDismissRequest = onDismissRequest,
            confirmButton = {
                dialogConfirmButtonState?.let {
                    // The confirm button stays disabled and greyed until a day is picked, even
                    // when the button state is enabled. For example, if selectedDateMillis is null
                    // and isEnabled is true, the button is still disabled.
                    BravetroDialogTextButton(
                        text = it.label,
                        color = if (datePickerState.selectedDateMillis != null) BravetroColor.primary_orange else BravetroColor.secondary_inactive_cta,
                        enabled = it.isEnabled && datePickerState.selectedDateMillis != null,
                        onClick = onConfirmButtonClick
                    )
                }
            },
            dismissButton = {
                dialogDismissButtonState?.let {
                    // The dismiss button always uses the primary grey and depends only on its own
                    // isEnabled flag.
                    BravetroDialogTextButton(
                        text = it.label,
                        color = BravetroColor.grey_scale_primary,
                        enabled = it.isEnabled,
                        onClick = onDismissButtonClick
                    )
                }
            },
            colors = bravetroDatePickerColors(),
            content = {
                CompositionLocalProvider(
                    LocalContentColor provides BravetroColor.grey_scale_primary
                ) {
                    // LocalContentColor above gives untinted picker text the primary grey. Turning
                    // the mode toggle off keeps the calendar view with no text-input mode.
                    DatePicker(
                        state = datePickerState,
                        modifier = Modifier
                            .background(BravetroColor.grey_scale_light),
                        showModeToggle = false,
                        colors = bravetroDatePickerColors(),
                    )
                }
            }
        )
    }

    /**
     * now and thisYear are captured once, when the object is first used, and are reused for the
     * life of the process.
     */
    object OnlyPastSelectableDates : BravetroSelectableDates {
        private val now = System.currentTimeMillis()
        private val thisYear = Calendar.getInstance().get(Calendar.YEAR)

        /**
         * Goes back one calendar day from the captured instant. If that instant falls on the 1st
         * of a month, the result lands in the previous month, so an empty field opens the dialog
         * on that earlier month.
         */
        override val latestSelectableDate: Timestamp = run {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = now
            calendar.add(Calendar.DAY_OF_YEAR, -1)

            Timestamp(
                asUnixEpochMillis = calendar.timeInMillis
            )
        }

        /**
         * Years after the captured year are not offered in the year list.
         */
        override fun isSelectableYear(year: Int): Boolean {
            return year <= thisYear
        }

        /**
         * This is a strict millisecond comparison against the captured instant, not a comparison
         * of calendar days.
         */
        override fun isSelectableDate(utcTimeMillis: Long): Boolean {
            return utcTimeMillis < now
        }
    }

    /**
     * Places no limit on dates or years. latestSelectableDate stays null, so an empty field leaves
     * the opening month to the picker's default.
     */
    object AllDates : BravetroSelectableDates {
        override fun isSelectableDate(utcTimeMillis: Long): Boolean {
            return true
        }

        override fun isSelectableYear(year: Int): Boolean {
            return true
        }
    }

    object Only18YearsOldBirthDates : BravetroSelectableDates {

        // 18 years of 365.2425 days each
        private const val YEARS_18_IN_MILLISECONDS = 568025136000L

        /**
         * The limit is computed once from the fixed constant. For example, 18 × 365.2425 days ×
         * 86,400,000 ms gives 568,025,136,000 ms before the first access.
         */
        private val limit = System.currentTimeMillis() - YEARS_18_IN_MILLISECONDS
        private val limitYear: Int

        /**
         * Uses calendar arithmetic, so in year Y limitYear is Y−18 and year Y−17 is hidden from
         * the year list.
         */
        init {
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.YEAR, -18)
            limitYear = calendar.get(Calendar.YEAR)
        }

        override fun isSelectableYear(year: Int): Boolean {
            return year <= limitYear
        }

        /**
         * Only instants strictly earlier than limit can be picked.
         */
        override fun isSelectableDate(utcTimeMillis: Long): Boolean {
            return (utcTimeMillis < limit)
        }

        /**
         * Initializers run from top to bottom, so limit is already set here. Setting and reading
         * back timeInMillis yields the same value as limit.
         */
        override val latestSelectableDate: Timestamp = Calendar.getInstance().run {
            timeInMillis = limit
            Timestamp(timeInMillis)
        }
    }

    /**
     * Extends Material's SelectableDates with an optional hint for the month to show when the
     * field has no date. Instances are passed to rememberDatePickerState as its selectableDates.
     */
    interface BravetroSelectableDates : SelectableDates {


        /**
         * Null means there is no preferred month, so the fields pass a null
         * initialDisplayedMonthMillis.
         */
        val latestSelectableDate: Timestamp?
            get() = null

        /**
         * Indicates whether a given date in milliseconds since the epoch is selectable. This value
         * is compared to UTC time.
         *
         * @param utcTimeMillis date in milliseconds since the epoch to check
         */
        override fun isSelectableDate(utcTimeMillis: Long): Boolean

        /**
         * Indicates whether a given year in can be displayed by the date picker as a valid year to
         * choose from.
         *
         * @param year an integer representing the year. ie. 2023
         */
        override fun isSelectableYear(year: Int): Boolean
    }

    /**
     * Read-only date field that opens a [BravetroDatePickerDialog] when clicked and reports the
     * picked date through [onDateSelected].
     */
    @Suppress("PrivatePropertyName")
    @ExperimentalMaterial3Api
    @Composable
    fun BravetroDateFieldWithPickerDialog(
        state: BravetroDateFieldWithPickerDialogState,
        timestamp: Timestamp?,
        modifier: Modifier = Modifier,
        dates: BravetroSelectableDates = AllDates,
        onDateSelected: (Timestamp?) -> Unit,
    ) {
        // The dialog and its picker state exist in composition only while this flag is true.
        var showDialog by remember { mutableStateOf(false) }
        val interactionSource = remember { MutableInteractionSource() }
        val focusManager = LocalFocusManager.current

        // Only the latest interaction is kept. Starting from Cancel ensures the first composition
        // never sees a Release and opens the dialog.
        val interaction by interactionSource.interactions.collectAsState(
            initial = PressInteraction.Cancel(PressInteraction.Press(Offset.Zero))
        )

        // clickEnabled is checked when the lambda runs, so a disabled field ignores taps from
        // every route.
        val onClick = remember(state.clickEnabled) {
            {
                if (state.clickEnabled) {
                    showDialog = true
                }
            }
        }
        // Clearing focus stops the text field from staying focused once the dialog closes.
        val onDismissDialog = remember(focusManager) {
            {
                showDialog = false
                focusManager.clearFocus()
            }
        }

        // A Release opens the dialog. Emitting Cancel then replaces the collected value, so the
        // next recomposition does not call onClick again.
        if (interaction is PressInteraction.Release) {
            onClick()

            interactionSource.tryEmit(
                PressInteraction.Cancel(PressInteraction.Press(Offset.Zero))
            )
        }

        // Taps reach onClick both through this clickable modifier and through the Release check
        // above. A null timestamp shows an empty string, and text edits are ignored.
        BravetroTextField(
            modifier = modifier
                .clickable(onClick = onClick),
            inputText = timestamp?.asBirthDateString.orEmpty(),
            state = state,
            interactionSource = interactionSource,
            onRightIconClicked = {},
            onTextChanged = {}
        )


        // rememberDatePickerState sits inside the if, so the state leaves composition when the
        // dialog closes. Each opening starts again from the current timestamp and drops any
        // unconfirmed pick.
        if (showDialog) {
            val datePickerState = rememberDatePickerState(
                initialSelectedDateMillis = timestamp?.asUnixEpochMillis,
                selectableDates = dates,
                initialDisplayedMonthMillis = if (timestamp != null) {
                    // Moves the stored instant to day 1 of its month in the default time zone,
                    // keeping the time of day. For example, a date on the 15th opens the picker on
                    // that month.
                    Calendar.getInstance().run {
                        timeInMillis = timestamp.asUnixEpochMillis
                        set(Calendar.DAY_OF_MONTH, 1)
                        timeInMillis
                    }
                } else {
                    // With no timestamp, the policy's latest selectable date picks the month.
                    // AllDates yields null here.
                    dates.latestSelectableDate?.let {
                        Calendar.getInstance().run {
                            timeInMillis = it.asUnixEpochMillis
                            set(Calendar.DAY_OF_MONTH, 1)
                            timeInMillis
                        }
                    }
                }
            )

            // The confirm lambda is keyed on datePickerState, so a state rebuilt on reopening gets
            // a fresh lambda instead of one reading the previous state.
            BravetroDatePickerDialog(
                dialogConfirmButtonState = state.dialogConfirmButtonState,
                dialogDismissButtonState = state.dialogDismissButtonState,
                onDismissRequest = onDismissDialog,
                onConfirmButtonClick = remember(
                    onDismissDialog,
                    onDateSelected,
                    datePickerState
                ) {
                    {
                        // The dialog closes before the result is reported. A null selection is
                        // passed on as null.
                        onDismissDialog()
                        onDateSelected(datePickerState.selectedDateMillis?.let { Timestamp(it) })
                    }
                },
                onDismissButtonClick = onDismissDialog,
                datePickerState = datePickerState
            )
        }
    }


    /**
     * Same as [BravetroDateFieldWithPickerDialog], shown with a [ProfileTextField].
     */
    @Suppress("PrivatePropertyName")
    @ExperimentalMaterial3Api
    @Composable
    fun BravetroDateProfileFieldWithPickerDialog(
        state: BravetroDateFieldWithPickerDialogState,
        timestamp: Timestamp?,
        modifier: Modifier = Modifier,
        dates: BravetroSelectableDates = AllDates,
        onDateSelected: (Timestamp?) -> Unit,
    ) {
        // Same state, callbacks and open/close flow as BravetroDateFieldWithPickerDialog.
        var showDialog by remember { mutableStateOf(false) }
        val interactionSource = remember { MutableInteractionSource() }
        val focusManager = LocalFocusManager.current

        val interaction by interactionSource.interactions.collectAsState(
            initial = PressInteraction.Cancel(PressInteraction.Press(Offset.Zero))
        )

        val onClick = remember(state.clickEnabled) {
            {
                if (state.clickEnabled) {
                    showDialog = true
                }
            }
        }
        val onDismissDialog = remember(focusManager) {
            {
                showDialog = false
                focusManager.clearFocus()
            }
        }

        // Same tap handling as BravetroDateFieldWithPickerDialog. Release opens the dialog, then
        // Cancel is emitted so it is not reopened.
        if (interaction is PressInteraction.Release) {
            onClick()

            interactionSource.tryEmit(
                PressInteraction.Cancel(PressInteraction.Press(Offset.Zero))
            )
        }

        // Here the right icon also calls onClick, so it opens the dialog under the same
        // clickEnabled check.
        ProfileTextField(
            modifier = modifier
                .clickable(onClick = onClick),
            inputText = timestamp?.asBirthDateString.orEmpty(),
            state = state,
            interactionSource = interactionSource,
            onRightIconClicked = onClick,
            onTextChanged = {}
        )


        if (showDialog) {
            // Rebuilt on each opening; the month rule is the same as in
            // BravetroDateFieldWithPickerDialog.
            val datePickerState = rememberDatePickerState(
                initialSelectedDateMillis = timestamp?.asUnixEpochMillis,
                selectableDates = dates,
                initialDisplayedMonthMillis = if (timestamp != null) {
                    Calendar.getInstance().run {
                        timeInMillis = timestamp.asUnixEpochMillis
                        set(Calendar.DAY_OF_MONTH, 1)
                        timeInMillis
                    }
                } else {
                    dates.latestSelectableDate?.let {
                        Calendar.getInstance().run {
                            timeInMillis = it.asUnixEpochMillis
                            set(Calendar.DAY_OF_MONTH, 1)
                            timeInMillis
                        }
                    }
                }
            )

            // Same confirm order as the other field: close and clear focus, then pass the selected
            // day or null to onDateSelected.
            BravetroDatePickerDialog(
                dialogConfirmButtonState = state.dialogConfirmButtonState,
                dialogDismissButtonState = state.dialogDismissButtonState,
                onDismissRequest = onDismissDialog,
                onConfirmButtonClick = remember(
                    onDismissDialog,
                    onDateSelected,
                    datePickerState
                ) {
                    {
                        onDismissDialog()
                        onDateSelected(datePickerState.selectedDateMillis?.let { Timestamp(it) })
                    }
                },
                onDismissButtonClick = onDismissDialog,
                datePickerState = datePickerState
            )
        }
    }
}
