/*
 * Persists the countdown state in the app's default shared preferences: saveCountData writes any
 * non-null field, and clearCountDownData removes both keys.
 */
package com.dravitro.bravetro_plugin.utils.preferences

import android.content.Context
import android.preference.PreferenceManager

/* Il contatore e la data del countdown di invio messaggio */
object SmsDataUtils {

    const val COUNTDOWN = "countdown"

    const val COUNTDOWN_DATE = "countdown_date"

    fun saveCountData(context: Context, count: Int?, time: Long?) {
        val sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context).edit()
        // A null count or time keeps the value already stored instead of erasing it; apply commits
        // the edit in the background.
        count?.let { sharedPrefs.putInt(COUNTDOWN, it) }
        time?.let { sharedPrefs.putLong(COUNTDOWN_DATE, it) }
        sharedPrefs.apply()
    }

    fun clearCountDownData(context: Context) {
        val sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context).edit()
        sharedPrefs.remove(COUNTDOWN)
        sharedPrefs.remove(COUNTDOWN_DATE)
        sharedPrefs.apply()
    }
}
