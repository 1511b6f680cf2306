/*
 * Room type converters that store a Date as its epoch-millisecond Long and turn it back, passing
 * null through unchanged.
 */
package it.bravetro.app.model.local

import androidx.room.TypeConverter
import java.util.Date

class DatabaseTypeConverters {

	companion object {

		@JvmStatic
		@TypeConverter
		fun toDate(value: Long?): Date? {
			return value?.let { Date(value) }
		}

		@JvmStatic
		@TypeConverter
		fun fromDate(date: Date?): Long? {
			return date?.time
		}
	}

}
