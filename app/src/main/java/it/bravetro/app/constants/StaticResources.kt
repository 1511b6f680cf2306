/*
 * Holds label strings that any code can read but only code inside this object can assign, because
 * each setter is private. Every label starts as an empty string, and init as written assigns
 * nothing.
 */
package it.bravetro.app.constants

import android.content.Context

object StaticResources {

    var SERVICE_ERROR_NO_CONNECTION_LABEL: String = ""
        private set
    var SERVICE_ERROR_GENERIC_LABEL: String = ""
        private set
    var DESTINATION_ADDRESS_LABEL_DEFAULT: String = ""
        private set
    var CURRENT_POSITION_LABEL_DEFAULT: String = ""
        private set
    var ADDRESS_START_NOT_PRESENT_LABEL: String = ""
        private set
    var ADDRESS_END_NOT_PRESENT_LABEL: String = ""
        private set

    fun init(context: Context) {}

}
