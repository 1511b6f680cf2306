/*
 * Describes the filters offered for recipe searches. Each RecipeFilter has a key, a label and a
 * list of TagValue choices, and each TagValue has a label, a tag id and an image. Jackson fills
 * this hierarchy from JSON, and all three classes implement parcelling. Parcelling nests: the
 * response writes its filter list with writeTypedList, and each filter writes its own tag list the
 * same way. The matching constructors rebuild both lists with createTypedArrayList and the nested
 * CREATOR objects.
 */
package it.bravetro.app.model.remote.data

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty

class RecipesFiltersGetResponse : GenericResponse {

    @JsonProperty("recipeFilters")
    @get:JsonProperty("recipeFilters")
    @set:JsonProperty("recipeFilters")
    var recipeFilters: List<RecipeFilter>? = null

    /**
     * This no-argument constructor is what Jackson calls by default, and the parcel constructor
     * delegates to it before filling the list.
     */
    constructor() : super() {}

    /* Parcelling part */
    constructor(`in`: Parcel) : this() {
        // Rebuilds the list through RecipeFilter.CREATOR, which reads each element in the key,
        // label, tagValues order that RecipeFilter.writeToParcel uses.
        recipeFilters = `in`.createTypedArrayList(RecipeFilter.CREATOR)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        out.writeTypedList(recipeFilters)

    }

    companion object CREATOR : Parcelable.Creator<RecipesFiltersGetResponse> {
        override fun createFromParcel(`in`: Parcel): RecipesFiltersGetResponse {
            return RecipesFiltersGetResponse(`in`)
        }

        override fun newArray(size: Int): Array<RecipesFiltersGetResponse?> {
            return arrayOfNulls(size)
        }
    }

    class RecipeFilter : Parcelable {

        constructor()

        /* Parcelling part */
        constructor(`in`: Parcel) : this() {
            // Reads key, label and then tagValues, the order writeToParcel emits them. The tag
            // list is rebuilt one element at a time through TagValue.CREATOR.
            key = `in`.readString()
            label = `in`.readString()
            tagValues = `in`.createTypedArrayList(TagValue.CREATOR)
        }

        @JsonProperty("key")
        @get:JsonProperty("key")
        @set:JsonProperty("key")
        var key: String? = null

        @JsonProperty("label")
        @get:JsonProperty("label")
        @set:JsonProperty("label")
        var label: String? = null

        @JsonProperty("tagValues")
        @get:JsonProperty("tagValues")
        @set:JsonProperty("tagValues")
        var tagValues: List<TagValue>? = null

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(key)
            out.writeString(label)
            out.writeTypedList(tagValues)
        }

        /**
         * Naming the companion CREATOR gives it the static field name that Android looks up when
         * unparcelling a RecipeFilter. The constructor above also passes it to
         * createTypedArrayList.
         */
        companion object CREATOR : Parcelable.Creator<RecipeFilter> {
            override fun createFromParcel(`in`: Parcel): RecipeFilter {
                return RecipeFilter(`in`)
            }

            override fun newArray(size: Int): Array<RecipeFilter?> {
                return arrayOfNulls(size)
            }
        }

    }

    class TagValue : Parcelable {

        constructor()

        /* Parcelling part */
        constructor(`in`: Parcel) : this() {
            // The order label, tagId, image must match TagValue.writeToParcel, and a null string
            // written there is read back as null.
            label = `in`.readString()
            tagId = `in`.readString()
            image = `in`.readString()
        }

        @JsonProperty("label")
        @get:JsonProperty("label")
        @set:JsonProperty("label")
        var label: String? = null

        @JsonProperty("tagId")
        @get:JsonProperty("tagId")
        @set:JsonProperty("tagId")
        var tagId: String? = null

        @JsonProperty("image")
        @get:JsonProperty("image")
        @set:JsonProperty("image")
        var image: String? = null

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(label)
            out.writeString(tagId)
            out.writeString(image)
        }

        companion object CREATOR : Parcelable.Creator<TagValue> {
            override fun createFromParcel(`in`: Parcel): TagValue {
                return TagValue(`in`)
            }

            override fun newArray(size: Int): Array<TagValue?> {
                return arrayOfNulls(size)
            }
        }

    }
}
