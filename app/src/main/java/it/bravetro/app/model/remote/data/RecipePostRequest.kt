/*
 * Holds the criteria for a recipe query: free text, recipe URLs, OR and AND tag lists, two saporie
 * strings, a nullable Int and an EAN code, all of them optional. Jackson maps the request to and
 * from JSON through the annotated accessors. The Parcelable side lets the request travel in
 * intents or bundles, provided the parcel constructor reads in the same order that writeToParcel
 * writes.
 */
package it.bravetro.app.model.remote.data

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty

class RecipePostRequest() : Parcelable {

    companion object CREATOR : Parcelable.Creator<RecipePostRequest> {
        override fun createFromParcel(parcel: Parcel): RecipePostRequest {
            return RecipePostRequest(parcel)
        }

        override fun newArray(size: Int): Array<RecipePostRequest?> {
            return arrayOfNulls(size)
        }
    }

    constructor(parcel: Parcel) : this() {
        textToSearch = parcel.readString()
        // createStringArrayList returns null when writeStringList was given a null list, so unset
        // lists stay null and do not become empty.
        recipesUrl = parcel.createStringArrayList()
        tagsToSearchOr = parcel.createStringArrayList()
        tagsToSearchAnd = parcel.createStringArrayList()
        saporieChefPath = parcel.readString()
        saporieNodeName = parcel.readString()
        // readValue reads the type tag that writeValue stored first, so a written null comes back
        // as null. The safe cast gives null rather than throwing if the value is not an Int.
        lastYearRandom = parcel.readValue(Int::class.java.classLoader) as? Int
        eanCode = parcel.readString()
    }

    @JsonProperty("textToSearch")
    @get:JsonProperty("textToSearch")
    @set:JsonProperty("textToSearch")
    var textToSearch: String? = null

    @JsonProperty("recipesUrl")
    @get:JsonProperty("recipesUrl")
    @set:JsonProperty("recipesUrl")
    var recipesUrl: List<String>? = null

    @JsonProperty("tagsToSearchOr")
    @get:JsonProperty("tagsToSearchOr")
    @set:JsonProperty("tagsToSearchOr")
    var tagsToSearchOr: List<String>? = null

    @JsonProperty("tagsToSearchAnd")
    @get:JsonProperty("tagsToSearchAnd")
    @set:JsonProperty("tagsToSearchAnd")
    var tagsToSearchAnd: List<String>? = null
    @JsonProperty("saporieChefPath")
    @get:JsonProperty("saporieChefPath")
    @set:JsonProperty("saporieChefPath")
    var saporieChefPath: String? = null
    @JsonProperty("saporieNodeName")
    @get:JsonProperty("saporieNodeName")
    @set:JsonProperty("saporieNodeName")
    var saporieNodeName: String? = null
    @JsonProperty("lastYearRandom")
    @get:JsonProperty("lastYearRandom")
    @set:JsonProperty("lastYearRandom")
    var lastYearRandom: Int? = null

    @JsonProperty("eanCode")
    @get:JsonProperty("eanCode")
    @set:JsonProperty("eanCode")
    var eanCode: String? = null

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(textToSearch)
        parcel.writeStringList(recipesUrl)
        parcel.writeStringList(tagsToSearchOr)
        parcel.writeStringList(tagsToSearchAnd)
        parcel.writeString(saporieChefPath)
        parcel.writeString(saporieNodeName)
        // writeValue is used here because writeInt cannot record that this nullable Int is absent.
        parcel.writeValue(lastYearRandom)
        parcel.writeString(eanCode)
    }

    override fun describeContents(): Int {
        return 0
    }

}
