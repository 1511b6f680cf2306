/*
 * Models a shop record decoded from JSON by Jackson, together with its nested opening-hours
 * entries (Day) and department/service entries, and lets all three travel through Android Parcels.
 * Each Parcelable class writes its fields in a fixed order in writeToParcel, and its CREATOR reads
 * them back in that same order, so the two sides must change together. The top-level extensions
 * work on the hours: today() picks the ordinary Day whose dayOfWeek matches the device's current
 * weekday. formattedSchedule and contains then format or test that Day's time slots, and
 * sortedOrdinaryDay rotates the week so today comes first. Slot times are epoch milliseconds read
 * as a UTC time of day, while the "now" being tested is read in the device's time zone.
 */
package it.bravetro.app.model.remote.data

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.google.android.gms.maps.model.LatLng
import it.bravetro.app.constants.Cooperative
import it.bravetro.app.constants.asCooperative
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.TimeZone
import timber.log.Timber

/**
 * Every constructor parameter has a default, so Jackson can leave out any missing JSON key:
 * strings and lists become null, numbers 0 and flags false. The one exception is coripetEnabled,
 * which stays a nullable Boolean so "absent" can be told apart from false.
 */
data class ShopResponse(
    @JsonProperty("address")
    val address: String? = null,

    @JsonProperty("anacanId")
    val anacanId: String? = null,

    @JsonProperty("companyName")
    val companyName: String? = null,

    @JsonProperty("cooperativeCode")
    val cooperativeCode: String? = null,

    @JsonProperty("departmentIds")
    val departmentIds: List<Int>? = null,

    @JsonProperty("departmentList")
    val departmentList: List<DepartmentServiceItem>? = null,

    @JsonProperty("departmentsNote")
    val departmentsNote: String? = null,

    @JsonProperty("distance")
    val distance: Float = 0.0f,

    @JsonProperty("email")
    val email: String? = null,

    @JsonProperty("errorCode")
    val errorCode: String? = null,

    @JsonProperty("extraOrdinaryDays")
    val extraOrdinaryDays: List<Day>? = null,

    @JsonProperty("facebookProfileUrl")
    val facebookProfileUrl: String? = null,

    @JsonProperty("fax")
    val fax: String? = null,

    @JsonProperty("fractionName")
    val fractionName: String? = null,

    @JsonProperty("hasEcommerce")
    val hasEcommerce: Boolean = false,

    @JsonProperty("homeShopping")
    val homeShopping: Boolean = false,

    @JsonProperty("id")
    val id: String? = null,

    @JsonProperty("inEcommerceProvince")
    val inEcommerceProvince: Boolean = false,

    @JsonProperty("digitalTicketingEnabled")
    val digitalTicketingEnabled: Boolean = false,

    @JsonProperty("digitalTicketingDesksEnabled")
    val digitalTicketingDesksEnabled: Boolean = false,

    @JsonProperty("latitude")
    val latitude: Double = 0.0,

    @JsonProperty("longitude")
    var longitude: Double = 0.0,

    @JsonProperty("municipalityName")
    val municipalityName: String? = null,

    @JsonProperty("openingDate")
    val openingDate: Long = 0,

    @JsonProperty("orderRetire")
    val orderRetire: Boolean = false,

    @JsonProperty("orderRetireExtra")
    val orderRetireExtra: Boolean = false,

    @JsonProperty("ordinaryDays")
    val ordinaryDays: List<Day>? = null,

    @JsonProperty("partnerImage")
    val partnerImage: String? = null,

    @JsonProperty("partnerName")
    val partnerName: String? = null,

    @JsonProperty("phone")
    val phone: String? = null,

    @JsonProperty("postalCode")
    val postalCode: String? = null,

    @JsonProperty("provinceCode")
    val provinceCode: String? = null,

    @JsonProperty("regionName")
    val regionName: String? = null,

    @JsonProperty("serviceIds")
    val serviceIds: List<Int>? = null,

    @JsonProperty("serviceList")
    val serviceList: List<DepartmentServiceItem>? = null,

    @JsonProperty("servicesNote")
    val servicesNote: String? = null,

    @JsonProperty("signboardDescription")
    val signboardDescription: String? = null,

    @JsonProperty("squareMeters")
    val squareMeters: Int = 0,

    @JsonProperty("inMobilePaymentProvince")
    val inMobilePaymentProvince: Boolean = false,

    @JsonProperty("hasMobilePayment")
    val hasMobilePayment: Boolean = false,

    @JsonProperty("coripetEnabled")
    val coripetEnabled: Boolean? = null,

    @JsonProperty("bookShop")
    val bookShop: Boolean = false,

    @JsonProperty("hasNewEcommerce")
    val hasNewEcommerce: Boolean = false,

    @JsonProperty("eCommerceLink")
    val eCommerceLink: String? = null,

    @JsonProperty("hasSchoolBooksBookingService")
    val hasSchoolBooksBookingService: Boolean = false,

    @JsonProperty("schoolBooksPortalUrl")
    val schoolBooksPortalUrl: String? = null
) : Parcelable {

    // Resolved once, on first access, from cooperativeCode through asCooperative and then cached.
    // It is null when the code is null or asCooperative yields null. @get:JsonIgnore keeps this
    // derived value out of Jackson serialization.
    @get:JsonIgnore
    val cooperative: Cooperative? by lazy {
        cooperativeCode?.asCooperative
    }

    // A new LatLng is built on every read from the current latitude and longitude, so it reflects
    // whatever longitude holds at that moment.
    @get:JsonIgnore
    val position: LatLng
        get() = LatLng(latitude, longitude)

    // Reads only hasNewEcommerce; hasEcommerce and inEcommerceProvince play no part in this value.
    @get:JsonIgnore
    val isOnlineShoppingEnabled: Boolean
        get() = hasNewEcommerce

    // False when cooperative is null; otherwise compares the cooperative's updatedValue with
    // PAC2000A.
    val isPac: Boolean
        get() = cooperative?.updatedValue == Cooperative.PAC2000A

    // Same rule as isPac, compared against CAD.
    val isCad: Boolean
        get() = cooperative?.updatedValue == Cooperative.CAD

    // True if either the plain or the desks variant of digital ticketing is enabled.
    val anyDigitalTicketingEnabled: Boolean get() = digitalTicketingEnabled || digitalTicketingDesksEnabled

    // Returns 0 because no field holds a file descriptor.
    override fun describeContents(): Int {
        return 0
    }

    // Nullable lists and flags are preceded by a 0/1 marker telling whether a value follows.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Strings go through writeString, which accepts null, so plain nullable strings need no
        // presence marker of their own.
        dest.writeString(address)
        dest.writeString(anacanId)
        dest.writeString(companyName)
        dest.writeString(cooperativeCode)
        // Each nullable list is written as a marker, then a size, then its elements. For example,
        // null writes just 0, an empty list writes 1, 0, and [4, 7] writes 1, 2, 4, 7.
        if (departmentIds == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(departmentIds.size)
            for (v in departmentIds) {
                dest.writeInt(v)
            }
        }
        if (departmentList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(departmentList.size)
            for (v in departmentList) {
                // Nested items write themselves in their own field order, so any layout change in
                // DepartmentServiceItem or Day shifts every field that follows here.
                v.writeToParcel(dest, flags)
            }
        }
        dest.writeString(departmentsNote)
        dest.writeFloat(distance)
        dest.writeString(email)
        dest.writeString(errorCode)
        if (extraOrdinaryDays == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(extraOrdinaryDays.size)
            for (v in extraOrdinaryDays) {
                v.writeToParcel(dest, flags)
            }
        }
        dest.writeString(facebookProfileUrl)
        dest.writeString(fax)
        dest.writeString(fractionName)
        // A Boolean is written as an int, 1 or 0; createFromParcel reads any nonzero int as true.
        dest.writeInt(if (hasEcommerce) 1 else 0)
        dest.writeInt(if (homeShopping) 1 else 0)
        dest.writeString(id)
        dest.writeInt(if (inEcommerceProvince) 1 else 0)
        dest.writeInt(if (digitalTicketingEnabled) 1 else 0)
        dest.writeInt(if (digitalTicketingDesksEnabled) 1 else 0)
        dest.writeDouble(latitude)
        dest.writeDouble(longitude)
        dest.writeString(municipalityName)
        dest.writeLong(openingDate)
        dest.writeInt(if (orderRetire) 1 else 0)
        dest.writeInt(if (orderRetireExtra) 1 else 0)
        if (ordinaryDays == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(ordinaryDays.size)
            for (v in ordinaryDays) {
                v.writeToParcel(dest, flags)
            }
        }
        dest.writeString(partnerImage)
        dest.writeString(partnerName)
        dest.writeString(phone)
        dest.writeString(postalCode)
        dest.writeString(provinceCode)
        dest.writeString(regionName)
        if (serviceIds == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(serviceIds.size)
            for (v in serviceIds) {
                dest.writeInt(v)
            }
        }
        if (serviceList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(serviceList.size)
            for (v in serviceList) {
                v.writeToParcel(dest, flags)
            }
        }
        dest.writeString(servicesNote)
        dest.writeString(signboardDescription)
        dest.writeInt(squareMeters)
        dest.writeInt(if (inMobilePaymentProvince) 1 else 0)
        dest.writeInt(if (hasMobilePayment) 1 else 0)
        // This nullable flag takes two ints when present: null writes 0, true writes 1, 1, and
        // false writes 1, 0.
        if (coripetEnabled == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (coripetEnabled) 1 else 0)
        }
        dest.writeInt(if (bookShop) 1 else 0)
        dest.writeInt(if (hasNewEcommerce) 1 else 0)
        dest.writeString(eCommerceLink)
        dest.writeInt(if (hasSchoolBooksBookingService) 1 else 0)
        dest.writeString(schoolBooksPortalUrl)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShopResponse> = object : Parcelable.Creator<ShopResponse> {
            // Reads the values in exactly the order writeToParcel wrote them, into locals, then
            // builds the object once at the end with named arguments.
            override fun createFromParcel(parcel: Parcel): ShopResponse {
                val address: String? = parcel.readString()
                val anacanId: String? = parcel.readString()
                val companyName: String? = parcel.readString()
                val cooperativeCode: String? = parcel.readString()
                val departmentIds: MutableList<Int>?
                if (parcel.readInt() == 0) {
                    departmentIds = null
                } else {
                    val tempdepartmentIds = ArrayList<Int>()
                    // The size int is read once, when the range is built, and each pass of the
                    // loop then reads one element. Reading the marker, then the size, then the
                    // elements matches the write side.
                    for (i in 0 until parcel.readInt()) {
                        tempdepartmentIds.add(parcel.readInt())
                    }
                    departmentIds = tempdepartmentIds
                }
                val departmentList: MutableList<DepartmentServiceItem>?
                if (parcel.readInt() == 0) {
                    departmentList = null
                } else {
                    val tempdepartmentList = ArrayList<DepartmentServiceItem>()
                    for (i in 0 until parcel.readInt()) {
                        // Each element is rebuilt by the nested CREATOR, which uses up exactly the
                        // fields that the matching writeToParcel produced.
                        tempdepartmentList.add(DepartmentServiceItem.CREATOR.createFromParcel(parcel))
                    }
                    departmentList = tempdepartmentList
                }
                val departmentsNote: String? = parcel.readString()
                val distance: Float = parcel.readFloat()
                val email: String? = parcel.readString()
                val errorCode: String? = parcel.readString()
                val extraOrdinaryDays: MutableList<Day>?
                if (parcel.readInt() == 0) {
                    extraOrdinaryDays = null
                } else {
                    val tempextraOrdinaryDays = ArrayList<Day>()
                    for (i in 0 until parcel.readInt()) {
                        tempextraOrdinaryDays.add(Day.CREATOR.createFromParcel(parcel))
                    }
                    extraOrdinaryDays = tempextraOrdinaryDays
                }
                val facebookProfileUrl: String? = parcel.readString()
                val fax: String? = parcel.readString()
                val fractionName: String? = parcel.readString()
                // A nonzero int restores true, mirroring the 1/0 written for each flag.
                val hasEcommerce: Boolean = parcel.readInt() != 0
                val homeShopping: Boolean = parcel.readInt() != 0
                val id: String? = parcel.readString()
                val inEcommerceProvince: Boolean = parcel.readInt() != 0
                val digitalTicketingEnabled: Boolean = parcel.readInt() != 0
                val digitalTicketingDesksEnabled: Boolean = parcel.readInt() != 0
                val latitude: Double = parcel.readDouble()
                val longitude: Double = parcel.readDouble()
                val municipalityName: String? = parcel.readString()
                val openingDate: Long = parcel.readLong()
                val orderRetire: Boolean = parcel.readInt() != 0
                val orderRetireExtra: Boolean = parcel.readInt() != 0
                val ordinaryDays: MutableList<Day>?
                if (parcel.readInt() == 0) {
                    ordinaryDays = null
                } else {
                    val tempordinaryDays = ArrayList<Day>()
                    for (i in 0 until parcel.readInt()) {
                        tempordinaryDays.add(Day.CREATOR.createFromParcel(parcel))
                    }
                    ordinaryDays = tempordinaryDays
                }
                val partnerImage: String? = parcel.readString()
                val partnerName: String? = parcel.readString()
                val phone: String? = parcel.readString()
                val postalCode: String? = parcel.readString()
                val provinceCode: String? = parcel.readString()
                val regionName: String? = parcel.readString()
                val serviceIds: MutableList<Int>?
                if (parcel.readInt() == 0) {
                    serviceIds = null
                } else {
                    val tempserviceIds = ArrayList<Int>()
                    for (i in 0 until parcel.readInt()) {
                        tempserviceIds.add(parcel.readInt())
                    }
                    serviceIds = tempserviceIds
                }
                val serviceList: MutableList<DepartmentServiceItem>?
                if (parcel.readInt() == 0) {
                    serviceList = null
                } else {
                    val tempserviceList = ArrayList<DepartmentServiceItem>()
                    for (i in 0 until parcel.readInt()) {
                        tempserviceList.add(DepartmentServiceItem.CREATOR.createFromParcel(parcel))
                    }
                    serviceList = tempserviceList
                }
                val servicesNote: String? = parcel.readString()
                val signboardDescription: String? = parcel.readString()
                val squareMeters: Int = parcel.readInt()
                val inMobilePaymentProvince: Boolean = parcel.readInt() != 0
                val hasMobilePayment: Boolean = parcel.readInt() != 0
                // A marker of 0 restores null; otherwise a second int carries the value itself.
                val coripetEnabled: Boolean?
                if (parcel.readInt() == 0) {
                    coripetEnabled = null
                } else {
                    coripetEnabled = parcel.readInt() != 0
                }
                val bookShop: Boolean = parcel.readInt() != 0
                val hasNewEcommerce: Boolean = parcel.readInt() != 0
                val eCommerceLink: String? = parcel.readString()
                val hasSchoolBooksBookingService: Boolean = parcel.readInt() != 0
                val schoolBooksPortalUrl: String? = parcel.readString()
                return ShopResponse(
                    address = address,
                    anacanId = anacanId,
                    companyName = companyName,
                    cooperativeCode = cooperativeCode,
                    departmentIds = departmentIds,
                    departmentList = departmentList,
                    departmentsNote = departmentsNote,
                    distance = distance,
                    email = email,
                    errorCode = errorCode,
                    extraOrdinaryDays = extraOrdinaryDays,
                    facebookProfileUrl = facebookProfileUrl,
                    fax = fax,
                    fractionName = fractionName,
                    hasEcommerce = hasEcommerce,
                    homeShopping = homeShopping,
                    id = id,
                    inEcommerceProvince = inEcommerceProvince,
                    digitalTicketingEnabled = digitalTicketingEnabled,
                    digitalTicketingDesksEnabled = digitalTicketingDesksEnabled,
                    latitude = latitude,
                    longitude = longitude,
                    municipalityName = municipalityName,
                    openingDate = openingDate,
                    orderRetire = orderRetire,
                    orderRetireExtra = orderRetireExtra,
                    ordinaryDays = ordinaryDays,
                    partnerImage = partnerImage,
                    partnerName = partnerName,
                    phone = phone,
                    postalCode = postalCode,
                    provinceCode = provinceCode,
                    regionName = regionName,
                    serviceIds = serviceIds,
                    serviceList = serviceList,
                    servicesNote = servicesNote,
                    signboardDescription = signboardDescription,
                    squareMeters = squareMeters,
                    inMobilePaymentProvince = inMobilePaymentProvince,
                    hasMobilePayment = hasMobilePayment,
                    coripetEnabled = coripetEnabled,
                    bookShop = bookShop,
                    hasNewEcommerce = hasNewEcommerce,
                    eCommerceLink = eCommerceLink,
                    hasSchoolBooksBookingService = hasSchoolBooksBookingService,
                    schoolBooksPortalUrl = schoolBooksPortalUrl
                )
            }

            // Returns an array of the requested size with every slot null, as Parcelable.Creator
            // requires.
            override fun newArray(size: Int): Array<ShopResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    // One opening-hours entry. The four slot fields hold epoch milliseconds that the extensions
    // read only as a UTC hour and minute; 0 in morningClosing, afternoonOpening or
    // afternoonClosing means that boundary is absent. dayOfWeek must hold a WeekDay constant name
    // for isToday and sortedOrdinaryDay to work.
    data class Day(
        @JsonProperty("afternoonClosing")
        val afternoonClosing: Long = 0,

        @JsonProperty("afternoonOpening")
        val afternoonOpening: Long = 0,

        @JsonProperty("day")
        val day: Long = 0,

        @JsonProperty("dayOfWeek")
        val dayOfWeek: String? = null,

        @JsonProperty("morningClosing")
        val morningClosing: Long = 0,

        @JsonProperty("morningOpening")
        val morningOpening: Long = 0
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The field order written here is the order createFromParcel reads back: afternoon closing
         * and opening, day, dayOfWeek, then morning closing and opening.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeLong(afternoonClosing)
            dest.writeLong(afternoonOpening)
            dest.writeLong(day)
            dest.writeString(dayOfWeek)
            dest.writeLong(morningClosing)
            dest.writeLong(morningOpening)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Day> = object : Parcelable.Creator<Day> {
                // The named arguments are evaluated in the order written, so the reads happen in
                // the same sequence writeToParcel used.
                override fun createFromParcel(parcel: Parcel): Day {
                    return Day(
                        afternoonClosing = parcel.readLong(),
                        afternoonOpening = parcel.readLong(),
                        day = parcel.readLong(),
                        dayOfWeek = parcel.readString(),
                        morningClosing = parcel.readLong(),
                        morningOpening = parcel.readLong()
                    )
                }

                override fun newArray(size: Int): Array<Day?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    // An entry in a shop's department or service list. All five fields are nullable strings,
    // parceled with writeString and readString.
    data class DepartmentServiceItem(
        @JsonProperty("imagePath")
        val imagePath: String? = null,

        @JsonProperty("label")
        var label: String? = null,

        @JsonProperty("portalUrl")
        val portalUrl: String? = null,

        @JsonProperty("serviceId")
        val serviceId: String? = null,

        @JsonProperty("tecnicalName")
        val tecnicalName: String? = null
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The fields are written in declaration order; createFromParcel relies on that same order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(imagePath)
            dest.writeString(label)
            dest.writeString(portalUrl)
            dest.writeString(serviceId)
            dest.writeString(tecnicalName)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<DepartmentServiceItem> =
                object : Parcelable.Creator<DepartmentServiceItem> {
                    // Named arguments are evaluated top to bottom, matching the write order, so
                    // the layout holds as long as both lists keep the same sequence.
                    override fun createFromParcel(parcel: Parcel): DepartmentServiceItem {
                        return DepartmentServiceItem(
                            imagePath = parcel.readString(),
                            label = parcel.readString(),
                            portalUrl = parcel.readString(),
                            serviceId = parcel.readString(),
                            tecnicalName = parcel.readString()
                        )
                    }

                    override fun newArray(size: Int): Array<DepartmentServiceItem?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }
}

/**
 * Renders the day's hours as text using three cases. With morning closing, afternoon opening and
 * afternoon closing all set, it gives a split day such as "08:30 - 12:30, 15:00 - 19:30". With
 * only afternoon closing set, it gives one continuous slot, such as "08:30 - 19:30". With all
 * three at 0, it gives "Chiuso". Any other mix returns "". morningOpening is never checked, so a 0
 * there prints as "00:00".
 */
fun ShopResponse.Day.formattedSchedule(): String {
    return try {
        val dateFormat = SimpleDateFormat("HH:mm")
        // The millisecond values are formatted as a UTC time of day. For example, 30600000 ms is
        // 8.5 hours and prints as "08:30" whatever the device's time zone.
        dateFormat.timeZone = TimeZone.getTimeZone("UTC")
        val morningOpeningTime = dateFormat.format(Date(morningOpening))
        val afternoonClosingTime = dateFormat.format(Date(afternoonClosing))
        // A zero boundary is formatted as "" rather than "00:00", although the case analysis below
        // never puts these empty strings into its output.
        val morningClosingTime =
            if (morningClosing == 0L) "" else dateFormat.format(Date(morningClosing))
        val afternoonOpeningTime =
            if (afternoonOpening == 0L) "" else dateFormat.format(Date(afternoonOpening))
        when {
            (morningClosing != 0L && afternoonOpening != 0L && afternoonClosing != 0L) -> "$morningOpeningTime - $morningClosingTime, $afternoonOpeningTime - $afternoonClosingTime"
            (morningClosing == 0L && afternoonOpening == 0L && afternoonClosing != 0L) -> "$morningOpeningTime - $afternoonClosingTime"
            (morningClosing == 0L && afternoonOpening == 0L && afternoonClosing == 0L) -> "Chiuso"
            else -> ""
        }
    } catch (e: Exception) {
        // Any exception during formatting is logged at debug level, and the day then shows as "".
        Timber.d(e)
        ""
    }
}

/**
 * Calendar numbers days from SUNDAY = 1 to SATURDAY = 7, so subtracting 1 maps Sunday to 0. The
 * day counts as today when the WeekDay constant's ordinal equals that number in the device's
 * default time zone. dayOfWeek must be non-null and match a WeekDay name exactly; otherwise the !!
 * or valueOf throws.
 */
fun ShopResponse.Day.isToday(): Boolean {
    val today = WeekDay.valueOf(dayOfWeek!!).ordinal
    val calendar = Calendar.getInstance()
    return today == calendar.get(Calendar.DAY_OF_WEEK) - 1
}

/**
 * Tells whether the hour and minute of date fall inside one of the day's slots, using the same
 * three-case split as formattedSchedule. Both ends of a slot count: with 08:30–12:30, both 08:30
 * and 12:30 return true. A closed day, or any mix of zero boundaries not covered by the cases,
 * returns false. Seconds are ignored.
 */
fun ShopResponse.Day.contains(date: Date): Boolean {
    // The time being tested is read in the device's time zone, while the slot boundaries below are
    // read in UTC, the same way formattedSchedule displays them.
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
    // Compares hours first and looks at minutes only when the hours are equal. For example, (9,15)
    // then (9,15) gives true, (9,15) then (10,0) gives true, and (10,0) then (9,59) gives false.
    return when {
        time2.first > time1.first -> true
        time2.first == time1.first -> time2.second >= time1.second
        else -> false
    }
}

/**
 * Returns (hour of day 0–23, minute). The default reads the instant in UTC; passing false reads it
 * in the device's default time zone.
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
 * Joins address, postal code and municipality as "address, postal municipality". A null part
 * becomes an empty string while the separators stay, so an all-null shop gives ", " followed by a
 * space.
 */
fun ShopResponse.fullAddress(): String {
    return "${address ?: ""}, ${postalCode ?: ""} ${municipalityName ?: ""}"
}

/**
 * Returns the first ordinary-day entry for which isToday holds. It returns null when ordinaryDays
 * is null or no entry matches. extraOrdinaryDays is not consulted.
 */
fun ShopResponse.today(): ShopResponse.Day? {
    ordinaryDays?.forEach {
        if (it.isToday()) {
            return it
        }
    }
    return null
}

/**
 * Null when there is no entry for today; otherwise that entry's formatted hours.
 */
fun ShopResponse.formattedTodaySchedule(): String? {
    return today()?.formattedSchedule()
}

/**
 * Null when there is no entry for today. Otherwise it reports whether the current time falls
 * inside one of today's slots, so false can mean either closed now or closed all day.
 */
val ShopResponse.isOpen
    get(): Boolean? {
        return today()?.contains(Date())
    }

/**
 * Returns a copy of ordinaryDays rotated so that today's entry comes first, with the order
 * otherwise unchanged, or null when ordinaryDays is null. Every dayOfWeek must be non-null and
 * name a WeekDay constant.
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
        // The index is taken from sortedDays, which grows in step with the loop, so sortedDays[i]
        // is the entry just added. If several entries match today, the last one wins; if none
        // does, today stays 0.
        if (sortedDays[i].isToday()) {
            today = i
        }
    }
    // Rotate so that today's entry comes first
    Collections.rotate(sortedDays, sortedDays.size - today)
    return sortedDays
}
