/*
 * Parses and formats dates, timestamps and durations for display. All state is the formatter
 * instances held by this object: the private ones are fixed to UTC, while the public patterns
 * carry no explicit zone until a convert function sets one. convertDateToString,
 * convertDateTimeToString and formatDateStringToFormattedDate set the passed formatter's timeZone
 * to Europe/Rome, and that zone stays on the shared instance for later callers. The functions
 * built on Android DateFormat.format use the device's default zone.
 */
package it.bravetro.app.view.utils

import android.text.format.DateFormat
import it.bravetro.app.commons.extensions.capitalizeWords
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import timber.log.Timber

object DateUtils {

    /**
     * These public formatters start in the default zone; once one is passed to a convert function
     * below, it keeps Europe/Rome for every later use.
     */
    val DATE_FORMAT_HH_MM: SimpleDateFormat = SimpleDateFormat("HH:mm")
    val DATE_FORMAT_DD_MM: SimpleDateFormat = SimpleDateFormat("dd/MM")
    val DATE_FORMAT_DD_MM_YYYY: SimpleDateFormat = SimpleDateFormat("dd/MM/yyyy")
    val DATE_FORMAT_YYYY_MM_DD_T_HH_MM_SSZ: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")

    private val dateFormatterOnlyDay = SimpleDateFormat("yyyy-MM-dd").apply {
        this.timeZone = TimeZone.getTimeZone("UTC")
    }

    /**
     * UTC keeps parse and format symmetric: "01/02/1990" parses to midnight UTC and formats back
     * to the same text whatever the device zone is.
     */
    private val birthDateFormatter = SimpleDateFormat("dd/MM/yyyy").apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    private  val yearDateFormatter = SimpleDateFormat("yyyy").apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    /**
     * Returns 0 for null, unparseable or null-parsed input. 0 is also the timestamp of
     * "01/01/1970", so that date gives the same result as a failure.
     */
    fun parseBirthDateToTimestamp(birthDateString: String?): Long {
        return try {
            birthDateFormatter.parse(birthDateString)?.time ?: 0
        } catch (e: Exception) {
            Timber.d(e)
            0
        }
    }

    fun convertBirthTimestampToString(birthDateStamp: Long): String {
        return birthDateFormatter.format(Date(birthDateStamp))
    }


    fun convertDurationLabel(
        timestamp: Long,
        shouldSpacingLabel: Boolean = false,
        hasHoursAlways: Boolean = false
    ): String {
        // minutes is the remainder after whole hours, always 0 to 59 for non-negative input. For
        // 5400000 ms, hours is 1 and total minutes is 90, so minutes is 90 - 60 = 30.
        val hours = TimeUnit.MILLISECONDS.toHours(timestamp)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(timestamp) -
                TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(timestamp))
        // When hasHoursAlways is false the hours are shown only when there are any, so 5400000 ms
        // gives "1h 30min" and 1800000 ms gives "30min".
        return if (hasHoursAlways || hours > 0) {
            if (shouldSpacingLabel) {
                // %02d pads the minutes only when hours are shown, so 3660000 ms gives "1 h 01
                // min". The minute-only formats below do not pad.
                String.format("%d h %02d min", hours, minutes)
            } else {
                String.format("%dh %02dmin", hours, minutes)
            }
        } else if (shouldSpacingLabel) {
            String.format("%d min", minutes)
        } else {
            String.format("%dmin", minutes)
        }

    }


    fun convertDateToString(date: Date, dateFormat: SimpleDateFormat): String {

        dateFormat.timeZone = TimeZone.getDefault()
        // This assignment replaces the one above, so the output is always Rome local time.
        dateFormat.timeZone = TimeZone.getTimeZone("Europe/Rome")
        return dateFormat.format(date)
    }

    fun convertDateTimeToString(timestamp: Long, dateFormat: SimpleDateFormat): String {
        dateFormat.timeZone = TimeZone.getTimeZone("Europe/Rome")
        return dateFormat.format(timestamp)
    }

    fun convertStringToCalendar(date: String): Calendar? {
        if (date.isEmpty()) return null
        val calendar = Calendar.getInstance()
        // Only an empty string returns null. Any other text that fails dd/MM/yyyy parsing gives a
        // Calendar at timestamp 0.
        calendar.time = Date(parseBirthDateToTimestamp(date))

        return calendar
    }

    /**
     * The time zone here is the device default, unlike the Rome-based functions above.
     */
    fun convertLongToFormattedDate(timestamp: Long): String =
        DateFormat.format("dd/MM/yyyy", timestamp).toString()


    fun convertLongToFormattedDateWithHoursAndBold(timestamp: Long): String =
        DateFormat.format("<b>dd/MM/yyyy</b> (HH:mm)", timestamp).toString()


    fun convertLongToFormattedDateYearTwoDigits(timestamp: Long): String =
        DateFormat.format("dd/MM/yy", timestamp).toString()

    fun convertDateTimeToMonthName(timestamp: Long): String {
        val day = DateFormat.format("dd", timestamp)
        // Only the first character is title-cased, for month names the locale writes in lowercase,
        // such as "marzo" becoming "Marzo".
        val month = (DateFormat.format("MMMM", timestamp) as String)
            .replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
        val year = DateFormat.format("yyyy", timestamp)
        return "$day $month $year"
    }

    @Throws(ParseException::class)
    fun convertDateStringToTimestamp(
        dateString: String,
        dateFormat: SimpleDateFormat
    ): Long = dateFormat.parse(dateString).time

    /**
     * Parses in the input formatter's zone, then formats in Rome time. The output formatter's zone
     * is overwritten along the way, and a ParseException from the input is passed on.
     */
    @Throws(ParseException::class)
    fun formatDateStringToFormattedDate(
        dateString: String,
        formatDateInput: SimpleDateFormat,
        formatDateOutput: SimpleDateFormat
    ): String = convertDateTimeToString(
        timestamp = convertDateStringToTimestamp(dateString, formatDateInput),
        dateFormat = formatDateOutput
    )

    fun convertLongToMonth(timestamp: Long): String =
        (DateFormat.format("MMMM", timestamp) as String)
            .replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }

    fun checkIfCurrentDateIsAfterDate(date: Long): Boolean = Date().after(Date(date))

    fun convertToYear(timestamp: Long): String {
        return yearDateFormatter.format(Date(timestamp))
    }

    fun convertToLastYear(timestamp: Long): String {
        // The year is read in UTC, so 1 January at 00:30 in Rome, which is 23:30 UTC on 31
        // December, counts as the earlier year.
        val year = convertToYear(timestamp).toInt()

        return (year - 1).toString()
    }


    fun getReadableFromToDateString(
        fromTimestamp: Long,
        toTimestamp: Long,
        dictionary: DictionaryWrapper
    ): String {
        val fromDateTime = DateTime(fromTimestamp)
        val toDateTime = DateTime(toTimestamp)

        // Italian month names are fixed whatever the device locale is. The DateTime values use
        // Joda's default zone.
        val formatter = DateTimeFormat.forPattern("d MMMM yyyy")
            .withLocale(Locale.ITALY)

        return "${dictionary["mobileapp_label_from"]} ${fromDateTime.toString(formatter)
            .capitalizeWords()} ${dictionary["mobileapp_label_to"]} ${toDateTime.toString(formatter)
            .capitalizeWords()}"
    }

    fun Long.formatTimestamp(): String {
        val date = Date(this)
        // In SimpleDateFormat, S counts milliseconds, so seven S letters zero-pad them: 123 ms
        // prints as "0000123". X prints the Rome offset, such as "+01".
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSSSX")
        format.timeZone = TimeZone.getTimeZone("Europe/Rome")
        return format.format(date)
    }
}
