package it.bravetro.app.model.remote.data

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.TimeZone

import timber.log.Timber

/**
 * The field order in this constructor, the Parcel constructor and writeToParcel must match. A
 * field added to one but not the others shifts every later read.
 */
data class ShopResponse(
    @get:JsonProperty("additionalWeek") val additionalWeek: Day? = null,
    @get:JsonProperty("address") val address: String? = null,
    @get:JsonProperty("cap") val postalCode: String? = null,
    @get:JsonProperty("citta") val municipalityName: String? = null,
    @get:JsonProperty("cod_punto_vendita") val code: String? = null,
    @get:JsonProperty("distanza") val distance: String? = null,
    @get:JsonProperty("email") val email: String? = null,
    @get:JsonProperty("id") val id: Int = 0,
    @get:JsonProperty("image") val image: String? = null,
    @get:JsonProperty("latitude") val latitude: String? = null,
    @get:JsonProperty("longitude") val longitude: String? = null,
    @get:JsonProperty("weekDayOrdinary") val ordinaryDays: List<Day>? = null,
    @get:JsonProperty("weekDaySpecial") val specialDays: List<Day>? = null,
    @get:JsonProperty("nome") val name: String? = null,
    @get:JsonProperty("provincia") val region: String? = null,
    @get:JsonProperty("stable") val stable: Int = 0,
    @get:JsonProperty("telefono") val phone: String? = null,
) : Parcelable {
    /**
     * Reads must follow writeToParcel field for field. Kotlin evaluates these arguments left to
     * right, so reordering them breaks the layout.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(Day::class.java.classLoader),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createTypedArrayList(Day.CREATOR),
        parcel.createTypedArrayList(Day.CREATOR),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(additionalWeek, flags)
        parcel.writeString(address)
        parcel.writeString(postalCode)
        parcel.writeString(municipalityName)
        parcel.writeString(code)
        parcel.writeString(distance)
        parcel.writeString(email)
        parcel.writeInt(id)
        parcel.writeString(image)
        parcel.writeString(latitude)
        parcel.writeString(longitude)
        parcel.writeTypedList(ordinaryDays)
        parcel.writeTypedList(specialDays)
        parcel.writeString(name)
        parcel.writeString(region)
        parcel.writeInt(stable)
        parcel.writeString(phone)
    }

    override fun describeContents(): Int {
        return 0
    }

    data class Day(
        @get:JsonProperty("afternoonOpening") val afternoonOpening: Long = 0,
        @get:JsonProperty("afternoonClosing") val afternoonClosing: Long = 0,
        @get:JsonProperty("morningOpening") val morningOpening: Long = 0,
        @get:JsonProperty("dayOfWeek") val dayOfWeek: String? = null,
        @get:JsonProperty("morningClosing") val morningClosing: Long = 0,
        @get:JsonProperty("specialDay") val specialDay: Long = 0,
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readLong(),
            parcel.readLong(),
            parcel.readLong(),
            parcel.readString(),
            parcel.readLong(),
            parcel.readLong()
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeLong(afternoonOpening)
            parcel.writeLong(afternoonClosing)
            parcel.writeLong(morningOpening)
            parcel.writeString(dayOfWeek)
            parcel.writeLong(morningClosing)
            parcel.writeLong(specialDay)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Day> {
                override fun createFromParcel(parcel: Parcel): Day {
                    return Day(parcel)
                }

                override fun newArray(size: Int): Array<Day?> {
                    return arrayOfNulls(size)
                }
            }
        }

    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ShopResponse> {
            override fun createFromParcel(parcel: Parcel): ShopResponse {
                return ShopResponse(parcel)
            }

            override fun newArray(size: Int): Array<ShopResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}

/**
 * Times are epoch milliseconds read as UTC time of day, so 30600000 becomes "08:30". Zero
 * morningClosing and afternoonOpening means no midday break. All three later values at zero gives
 * "Chiuso", and any other mix gives "".
 */
fun ShopResponse.Day.formattedSchedule(): String {
    return try {
        val dateFormat = SimpleDateFormat("HH:mm")
        dateFormat.timeZone = TimeZone.getTimeZone("UTC")
        val morningOpeningTime = dateFormat.format(Date(morningOpening))
        val afternoonClosingTime = dateFormat.format(Date(afternoonClosing))
        val morningClosingTime =
            if (morningClosing == 0L) "" else dateFormat.format(Date(morningClosing))
        val afternoonOpeningTime =
            if (afternoonOpening == 0L) "" else dateFormat.format(Date(afternoonOpening))
        // morningOpening is never checked, so a zero there prints as "00:00".
        when {
            (morningClosing != 0L && afternoonOpening != 0L && afternoonClosing != 0L) -> "$morningOpeningTime - $morningClosingTime, $afternoonOpeningTime - $afternoonClosingTime"
            (morningClosing == 0L && afternoonOpening == 0L && afternoonClosing != 0L) -> "$morningOpeningTime - $afternoonClosingTime"
            (morningClosing == 0L && afternoonOpening == 0L && afternoonClosing == 0L) -> "Chiuso"
            else -> ""
        }
    } catch (e: Exception) {
        Timber.d(e)
        ""
    }
}

/**
 * Calendar.DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, so the WeekDay constant at ordinal 0
 * is the one matched on Sunday. This throws when dayOfWeek is null or not a WeekDay name, and
 * "today" follows the device's default time zone.
 */
fun ShopResponse.Day.isToday(): Boolean {
    val today = WeekDay.valueOf(dayOfWeek!!).ordinal
    val calendar = Calendar.getInstance()
    return today == calendar.get(Calendar.DAY_OF_WEEK) - 1
}

/**
 * Shop times are read in UTC and date in the device zone, so both sides compare as wall-clock hour
 * and minute. Both ends are inclusive: with 08:30-13:00, 13:00 counts as open. A day whose three
 * later times are all zero never contains any time.
 */
fun ShopResponse.Day.contains(date: Date): Boolean {
    val now = date.hourMinuteComponents(false)
    val morningOpeningTime = Date(morningOpening).hourMinuteComponents()
    val morningClosingTime = Date(morningClosing).hourMinuteComponents()
    val afternoonOpeningTime = Date(afternoonOpening).hourMinuteComponents()
    val afternoonClosingTime = Date(afternoonClosing).hourMinuteComponents()

    return when {
        (morningClosing != 0L && afternoonOpening != 0L && afternoonClosing != 0L) -> {
            (compareTimes(morningOpeningTime, now) && compareTimes(now, morningClosingTime)) ||
                    (compareTimes(afternoonOpeningTime, now) && compareTimes(now, afternoonClosingTime))
        }
        (morningClosing == 0L && afternoonOpening == 0L && afternoonClosing != 0L) -> {
            compareTimes(morningOpeningTime, now) && compareTimes(now, afternoonClosingTime)
        }
        else -> false
    }
}

// True when time2 is the same as or later than time1
fun compareTimes(time1: Pair<Int, Int>, time2: Pair<Int, Int>): Boolean {
    // Minutes matter only when hours are equal, so time1 (8, 59) and time2 (9, 0) gives true.
    return when {
        time2.first > time1.first -> true
        time2.first == time1.first -> time2.second >= time1.second
        else -> false
    }
}

/**
 * Seconds and milliseconds are dropped. The default reads in UTC to match how shop times are
 * stored; pass false for the device zone.
 */
fun Date.hourMinuteComponents(timeInUTC: Boolean = true): Pair<Int, Int> {
    val cal = if (timeInUTC) {
        Calendar.getInstance(TimeZone.getTimeZone("UTC"))
    } else {
        Calendar.getInstance()
    }
    cal.time = this
    return Pair(cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE))
}


/**
 * Missing parts become empty text, so a null address and city with postalCode "00100" give ",
 * 00100 ".
 */
fun ShopResponse.fullAddress(): String {
    return "${address ?: ""}, ${postalCode ?: ""} ${municipalityName ?: ""}"
}

/**
 * Returns the first ordinary day that is today, or null if the list is null or none match. An
 * earlier entry with a null or unknown dayOfWeek throws.
 */
fun ShopResponse.today(): ShopResponse.Day? {
    ordinaryDays?.forEach {
        if (it.isToday()) {
            return it
        }
    }
    return null
}

fun ShopResponse.formattedTodaySchedule(): String? {
    return today()?.formattedSchedule()
}

/**
 * Null means there is no entry for today, which is different from closed (false).
 */
val ShopResponse.isOpen
    get(): Boolean? {
        return today()?.contains(Date())
    }

/**
 * Builds a new list and leaves ordinaryDays untouched. Throws if any dayOfWeek is null or not a
 * WeekDay name.
 */
fun ShopResponse.sortedOrdinaryDay(): ArrayList<ShopResponse.Day>? {
    ordinaryDays ?: return null

    val sortedDays = ArrayList<ShopResponse.Day>()
    var today = 0
    for (i in 0 until ordinaryDays.size) {
        val day = ordinaryDays[i].dayOfWeek
        if (enumValues<WeekDay>().contains(WeekDay.valueOf(day!!))) {
            sortedDays.add(ordinaryDays[i])
        } else {
            sortedDays.add(ShopResponse.Day(dayOfWeek = day))
        }
        // If several entries match today the last one wins. If none match, today stays 0 and
        // rotating by the full size leaves the order unchanged.
        if (sortedDays[i].isToday()) {
            today = i
        }
    }
    // Rotate so that today's entry comes first
    Collections.rotate(sortedDays, sortedDays.size - today)
    return sortedDays
}
