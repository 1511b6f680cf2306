/*
 * Holds one process-wide SharedPreferences file and an RxSharedPreferences wrapper over it, both
 * set by init. init must run before prefs, prefsSync or flush, because those dereference with !!
 * and throw NullPointerException otherwise.
 */
package it.bravetro.app.model.local.pref

import android.content.Context
import android.content.SharedPreferences

import com.f2prateek.rx.preferences2.RxSharedPreferences

@Deprecated("Replaced with BravetroDataStore, inject it where needed")
class KeyPreferences private constructor(private val mSharedPreferences: SharedPreferences) {

    companion object {
        const val PREFERENCES_KEY = "it.bravetro.app.model.local.pref"

        /**
         * Synchronized on the companion. Calling init again replaces both the stored
         * SharedPreferences and the wrapper.
         */
        @Synchronized
        fun init(context: Context) {
            instanceSync = context.getSharedPreferences(PREFERENCES_KEY, Context.MODE_PRIVATE)
            instance = KeyPreferences(instanceSync!!)
        }

        val prefs: RxSharedPreferences
            get() = instance!!.mRxSharedPreferences

        val prefsSync: SharedPreferences
            get() = instanceSync!!

        private var instance: KeyPreferences? = null
        private var instanceSync: SharedPreferences? = null

        /**
         * Clears every key in the file through the Rx wrapper.
         */
        fun flush() {
            prefs.clear()
        }
    }

    /**
     * Built once per instance over the same SharedPreferences that instanceSync holds, so writes
     * through either view land in one file.
     */
    private val mRxSharedPreferences: RxSharedPreferences = RxSharedPreferences.create(mSharedPreferences)
}
