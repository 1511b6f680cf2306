/*
 * Holds an action's tag and container as nullable strings, bound by Jackson to keys of the same
 * names and made Parcelable for passing in a Bundle or Intent; the constructor defaults both to
 * null.
 */
package it.bravetro.app.model.remote.data.config

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.parcelize.Parcelize

@Parcelize
data class ActionElement(
    @JsonProperty("actionTag") val actionTag: String? = null,
    @JsonProperty("container") val container: String? = null,
) : Parcelable {

    companion object {

        /**
         * Compile-time string constants, usable without an instance; nothing in this class checks
         * the fields against them.
         */
        const val CONTAINER_TYPE_MENU = "menu"
        const val CONTAINER_TYPE_BOTTOM_BAR = "navbar"

        const val TAG_BOTTOM_BAR_HOME = "home"
        const val TAG_BOTTOM_BAR_COUPONING = "couponing"
        const val TAG_BOTTOM_BAR_OFFERS = "offers"
        const val TAG_BOTTOM_BAR_RECIPES = "recipes"
        const val TAG_BOTTOM_BAR_DIGITAL_TICKETING = "digital-ticketing"
        const val TAG_BOTTOM_BAR_MENU = "services"
        const val TAG_BOTTOM_BAR_PROFILE = "profile"
    }
}
