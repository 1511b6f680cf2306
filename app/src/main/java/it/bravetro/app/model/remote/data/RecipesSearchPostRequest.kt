/*
 * Holds the body of a recipe search request. Jackson serializes it to JSON using the annotated
 * property names, and it is passed between Android components as a Parcelable. The parcel
 * constructor reads fields in exactly the order writeToParcel writes them, so both must change
 * together. CREATOR rebuilds instances through that constructor.
 */
package it.bravetro.app.model.remote.data

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

class RecipesSearchPostRequest() : Parcelable {
    @JsonProperty("lastYearRandom")
    var lastYearRandom: Int? = 0

    @JsonProperty("recipesUrl")
    var recipesUrl: List<String>? = null

    @JsonProperty("tagsToSearchAnd")
    var tagsToSearchAnd: List<String>? = null

    @JsonProperty("tagsToSearchOr")
    var tagsToSearchOr: List<String>? = null

    @JsonProperty("textToSearch")
    var textToSearch: String? = null

    @JsonProperty("saporieChefPath")
    var saporieChefPath: String? = null

    @JsonProperty("saporieNodeName")
    var saporieNodeName: String? = null

    constructor(parcel: Parcel) : this() {
        // readValue returns the boxed value, or null when writeValue was given null, so a null
        // count does not come back as the default 0.
        lastYearRandom = parcel.readValue(Int::class.java.classLoader) as? Int
        // createStringArrayList returns null when writeStringList was given null, so null lists
        // survive the round trip.
        recipesUrl = parcel.createStringArrayList()
        tagsToSearchAnd = parcel.createStringArrayList()
        tagsToSearchOr = parcel.createStringArrayList()
        textToSearch = parcel.readString()
        saporieChefPath = parcel.readString()
        saporieNodeName = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(lastYearRandom)
        parcel.writeStringList(recipesUrl)
        parcel.writeStringList(tagsToSearchAnd)
        parcel.writeStringList(tagsToSearchOr)
        parcel.writeString(textToSearch)
        parcel.writeString(saporieChefPath)
        parcel.writeString(saporieNodeName)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so it is emitted as the static field that the Android
     * Parcelable contract looks up.
     */
    companion object CREATOR : Parcelable.Creator<RecipesSearchPostRequest> {
        override fun createFromParcel(parcel: Parcel): RecipesSearchPostRequest {
            return RecipesSearchPostRequest(parcel)
        }

        override fun newArray(size: Int): Array<RecipesSearchPostRequest?> {
            return arrayOfNulls(size)
        }
    }
}
