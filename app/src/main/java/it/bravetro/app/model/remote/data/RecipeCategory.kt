/*
 * Models one recipe category that Jackson reads from JSON and that can be passed between Android
 * components as a Parcelable. Categories nest, because subcategoryList holds more RecipeCategory
 * objects, so both the JSON mapping and the parcel round trip recurse through the tree. The parcel
 * constructor must read fields in exactly the order writeToParcel writes them.
 */
package it.bravetro.app.model.remote.data

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty

open class RecipeCategory() : Parcelable {

    companion object CREATOR : Parcelable.Creator<RecipeCategory> {
        override fun createFromParcel(parcel: Parcel): RecipeCategory {
            return RecipeCategory(parcel)
        }

        override fun newArray(size: Int): Array<RecipeCategory?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Parcel values carry no names, so this sequence mirrors writeToParcel. The boolean comes back
     * from a single byte, and any non-zero byte means true.
     */
    constructor(parcel: Parcel) : this() {
        mostViewedClicked = parcel.readByte() != 0.toByte()
        categoryId = parcel.readString()
        label = parcel.readString()
        imagePath = parcel.readString()
        tagId = parcel.readString()
        // Recurses through the companion CREATOR, so each subcategory rebuilds its own
        // subcategories in turn.
        subcategoryList = parcel.createTypedArrayList(CREATOR)
    }

    @JsonProperty("mostViewedClicked")
    @get:JsonProperty("mostViewedClicked")
    @set:JsonProperty("mostViewedClicked")
    var mostViewedClicked: Boolean = false

    @JsonProperty("categoryId")
    @get:JsonProperty("categoryId")
    @set:JsonProperty("categoryId")
    var categoryId: String? = null

    @JsonProperty("label")
    @get:JsonProperty("label")
    @set:JsonProperty("label")
    var label: String? = null
    @JsonProperty("imagePath")
    @get:JsonProperty("imagePath")
    @set:JsonProperty("imagePath")
    var imagePath: String? = null

    @JsonProperty("tagId")
    @get:JsonProperty("tagId")
    @set:JsonProperty("tagId")
    var tagId: String? = null

    @JsonProperty("subcategoryList")
    @get:JsonProperty("subcategoryList")
    @set:JsonProperty("subcategoryList")
    var subcategoryList: List<RecipeCategory>? = null

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes the flag as byte 1 or 0, which the non-zero check in the parcel constructor turns
        // back into a boolean.
        parcel.writeByte(if (mostViewedClicked) 1 else 0)
        parcel.writeString(categoryId)
        parcel.writeString(label)
        parcel.writeString(imagePath)
        parcel.writeString(tagId)
        parcel.writeTypedList(subcategoryList)
    }

    override fun describeContents(): Int {
        return 0
    }

}
