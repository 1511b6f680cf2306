/*
 * Builds the selectable dressings, each a name, five optional image URLs and a settings sort
 * level, as a sealed hierarchy of four data classes. fromResponse turns one server entry into a
 * birthday, date-windowed or permanent dressing, with the birthday window settings taken from a
 * separate config. The two "not always available" kinds answer availability by comparing the
 * current time with a window. TemporaryDressing's window is fixed when it is parsed;
 * BirthdayDressing's is worked out again from the user's birthday on each call. DefaultDressing
 * has no images and is the only kind that turns homepage component dressing off.
 */
package it.bravetro.app.view.settings.state

import it.bravetro.app.model.remote.data.DressingGet
import it.bravetro.app.model.remote.data.config.BirthdayDressingConfigModel
import java.util.Calendar
import java.util.Comparator

sealed interface Dressing {
    /**
     * Only the temporary and birthday kinds fall under this marker, and each has its own
     * isAvailable check; the permanent and default kinds have none.
     */
    sealed interface NotAlwaysaAvailableDressing: Dressing

    sealed interface AlwaysAvailableDressing: Dressing

    val id: String

    val name: String

    val componentImageUrl: String?

    val homepageBackgroundUrl: String?

    val profileBackgroundUrl: String?

    val themeIconUrl: String?

    val previewBackgroundUrl: String?

    val inSettingsSortingLevel: Int

    /**
     * Only DefaultDressing overrides this to false.
     */
    val homePageComponentsDressingMode: Boolean
        get() = true

    companion object {
        private const val BIRTHDAY_DRESSING_ID = "birthday"

        // Lazy, so that initialising Dressing doesn't initialise DefaultDressing, which needs Dressing
        // initialised: two threads starting one each would wait for each other for ever.
        val emptyDressing by lazy { DefaultDressing("") }

        /**
         * Lower levels sort first: birthday 1, temporary 2, default 3, permanent 4.
         */
        val dressingSettingsOrdering = Comparator.comparingInt<Dressing> { it.inSettingsSortingLevel }

        fun fromResponse(
            dressing: DressingGet.DressingResponseEntry,
            birthdayDressingConfigModel: BirthdayDressingConfigModel?
        ): Dressing {
            // Branch order matters: an entry with the birthday id becomes BirthdayDressing even if
            // it also has dates. An entry needs both dates to be temporary, and anything else is
            // permanent. A missing birthday config gives offsets of 0.
            return when {
                dressing.id == BIRTHDAY_DRESSING_ID ->
                    BirthdayDressing(
                        name = dressing.name.orEmpty(),
                        componentImageUrl = dressing.componentImageUrl,
                        homepageBackgroundUrl = dressing.homepageBackgroundUrl,
                        profileBackgroundUrl = dressing.profileBackgroundUrl,
                        themeIconUrl = dressing.themeIconUrl,
                        previewBackgroundUrl = dressing.previewBackgroundUrl,
                        startDayOffset = birthdayDressingConfigModel?.startDay ?: 0,
                        endDayOffset = birthdayDressingConfigModel?.endDay ?: 0
                    )

                dressing.startDate != null && dressing.endDate != null -> {
                    // Both calendars keep the current year and time of day; only month and day are
                    // replaced, so the window bounds carry the time of parsing.
                    val startCalendar = Calendar.getInstance()
                    val endCalendar = Calendar.getInstance()

                    // Dates come as "MM-dd"; the end day is made exclusive
                    val startMonthDay = dressing.startDate.split("-")
                    // Calendar months are 0-based, so "03" becomes 2.
                    startCalendar.set(Calendar.MONTH, startMonthDay[0].toInt() - 1)
                    startCalendar.set(Calendar.DAY_OF_MONTH, startMonthDay[1].toInt())

                    val endMonthDay = dressing.endDate.split("-")
                    endCalendar.set(Calendar.MONTH, endMonthDay[0].toInt() - 1)
                    // The default lenient Calendar rolls an overflowing day forward, so an end of
                    // "01-31" becomes Feb 1.
                    endCalendar.set(Calendar.DAY_OF_MONTH, endMonthDay[1].toInt() + 1)

                    // A period crossing the new year is moved so that it contains the current one
                    if (startCalendar.timeInMillis > endCalendar.timeInMillis)
                        // For example, "12-20" to "01-06" gives Dec 20 to Jan 7 of the same year,
                        // so start is after end. On Jan 3 the start moves back to last year's Dec
                        // 20. On Dec 25 the end moves on to next year's Jan 7.
                        if (Calendar.getInstance().timeInMillis < endCalendar.timeInMillis)
                            startCalendar.add(Calendar.YEAR, -1)
                        else
                            endCalendar.add(Calendar.YEAR, 1)

                    TemporaryDressing(
                        id = dressing.id,
                        name = dressing.name.orEmpty(),
                        componentImageUrl = dressing.componentImageUrl,
                        homepageBackgroundUrl = dressing.homepageBackgroundUrl,
                        profileBackgroundUrl = dressing.profileBackgroundUrl,
                        themeIconUrl = dressing.themeIconUrl,
                        previewBackgroundUrl = dressing.previewBackgroundUrl,
                        startDate = startCalendar.timeInMillis,
                        endDate = endCalendar.timeInMillis
                    )
                }
                else ->
                    PermanentConfiguredDressing(
                        id = dressing.id,
                        name = dressing.name.orEmpty(),
                        componentImageUrl = dressing.componentImageUrl,
                        homepageBackgroundUrl = dressing.homepageBackgroundUrl,
                        profileBackgroundUrl = dressing.profileBackgroundUrl,
                        themeIconUrl = dressing.themeIconUrl,
                        previewBackgroundUrl = dressing.previewBackgroundUrl
                    )
            }
        }
    }

    data class TemporaryDressing(
        override val id: String,
        override val name: String,
        override val componentImageUrl: String?,
        override val homepageBackgroundUrl: String?,
        override val profileBackgroundUrl: String?,
        override val themeIconUrl: String?,
        override val previewBackgroundUrl: String?,
        val startDate: Long,
        val endDate: Long
    ) : NotAlwaysaAvailableDressing {
        override val inSettingsSortingLevel = 2

        fun isAvailable(): Boolean {
            val todayDate = Calendar.getInstance().timeInMillis
            // Both bounds are inclusive, but endDate already lies one day past the last listed
            // day.
            return startDate <= todayDate && todayDate <= endDate
        }
    }

    data class PermanentConfiguredDressing(
        override val id: String,
        override val name: String,
        override val componentImageUrl: String?,
        override val homepageBackgroundUrl: String?,
        override val profileBackgroundUrl: String?,
        override val themeIconUrl: String?,
        override val previewBackgroundUrl: String?,
    ) : AlwaysAvailableDressing {
        override val inSettingsSortingLevel = 4
    }

    data class BirthdayDressing(
        override val name: String,
        override val componentImageUrl: String? = null,
        override val homepageBackgroundUrl: String? = null,
        override val profileBackgroundUrl: String? = null,
        override val themeIconUrl: String? = null,
        override val previewBackgroundUrl: String? = null,
        val startDayOffset: Int,
        val endDayOffset: Int,
    ) : NotAlwaysaAvailableDressing {
        /**
         * This matches the id that fromResponse checks, so a rebuilt birthday entry keeps the same
         * id.
         */
        override val id = BIRTHDAY_DRESSING_ID

        override val inSettingsSortingLevel = 1

        fun getBirthdayRange(userBirthday:Long):LongRange{
            val nowCalendar = Calendar.getInstance()
            val nowYear = nowCalendar.get(Calendar.YEAR)

            val birthdayCalendar = Calendar.getInstance()
            // Moving the birthday to another year can roll a Feb 29 birthday to Mar 1 in a non-leap
            // year. The range is the first one, from last year's birthday on, that has not ended, so
            // a range that crosses the new year is kept on both sides of it.
            var rangeYear = nowYear - 1
            // Each pass resets the birthday and tries the next year, starting from last year. For
            // example, take a Jan 3 birthday, an endDayOffset of 2 and today as Jan 10. Last
            // year's and this year's ends (Jan 6) are both past, so next year's is used.
            do {
                birthdayCalendar.timeInMillis = userBirthday
                birthdayCalendar.set(Calendar.YEAR, rangeYear++)
                val rangeEndCalendar = birthdayCalendar.clone() as Calendar
                // The range ends on the day after birthday plus endDayOffset. It keeps the
                // birthday's time of day.
                rangeEndCalendar.add(Calendar.DAY_OF_YEAR, endDayOffset + 1)
            } while (rangeEndCalendar.timeInMillis < nowCalendar.timeInMillis)

            // Adding and then removing the start offset restores the birthday, so the end is
            // measured from it. For example, with startDayOffset -2 and endDayOffset 2, a Jan 3
            // birthday gives Jan 1 to Jan 6.
            birthdayCalendar.add(Calendar.DAY_OF_YEAR, startDayOffset)
            val startDay = birthdayCalendar.timeInMillis
            birthdayCalendar.add(Calendar.DAY_OF_YEAR, -startDayOffset)

            birthdayCalendar.add(Calendar.DAY_OF_YEAR, endDayOffset + 1)
            val endDay = birthdayCalendar.timeInMillis
            return LongRange(startDay,endDay)
        }

        fun isAvailable(userBirthday: Long?): Boolean {
            // A null birthday falls through to false, and both ends of the range count as inside.
            userBirthday?.let{ b ->
                val nowTimeLong = Calendar.getInstance().timeInMillis
                val dressingRangeLong = getBirthdayRange(b)
                return nowTimeLong <= dressingRangeLong.last && dressingRangeLong.first <= nowTimeLong
            }

            return false
        }
    }

    data class DefaultDressing(
        override val name: String
    ) : AlwaysAvailableDressing {
        /**
         * This empty id and the all-null URLs are what emptyDressing carries, along with its empty
         * name.
         */
        override val id = ""
        override val componentImageUrl: String? = null
        override val homepageBackgroundUrl: String? = null
        override val profileBackgroundUrl: String? = null
        override val themeIconUrl: String? = null
        override val previewBackgroundUrl: String? = null

        override val inSettingsSortingLevel = 3

        /**
         * This is the only kind that turns homepage component dressing off.
         */
        override val homePageComponentsDressingMode = false
    }


}
