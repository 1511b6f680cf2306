/*
 * Holds a configuration response (banner, animation, web view links and filters) that Jackson
 * fills from JSON through the @JsonProperty names, and that can be passed between Android
 * components as a Parcel. Each writeToParcel has a matching CREATOR.createFromParcel that must
 * read the same values, in the same order and with the same types, as they were written. A
 * nullable nested object is preceded by an int flag, 0 for absent and 1 for present, and each list
 * is preceded by its size. Nested types write themselves into the same Parcel in turn.
 */
package it.bravetro.app.model.remote.data.config

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty
import it.bravetro.app.model.remote.data.GenericResponse

data class MiPremioConfigResponse(
    @JsonProperty("homePageBanner")
    val homePageBanner: String?,
    @JsonProperty("eanCodeAnimation")
    val eanCodeAnimation: String?,
    @JsonProperty("webView")
    val webView: WebView?,
    @JsonProperty("filters")
    val filters: Filters?
) : GenericResponse() {

    data class WebView(
        @JsonProperty("urlClaimAwardWithPin")
        val urlClaimAwardWithPin: UrlInfo?,
        @JsonProperty("urlHowToParticipate")
        val urlHowToParticipate: UrlInfo?
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The 0 or 1 flag tells createFromParcel whether a UrlInfo follows; for example, a
            // null claim URL and a present how-to URL write 0, then 1, then the UrlInfo's own
            // values.
            if (urlClaimAwardWithPin == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                urlClaimAwardWithPin.writeToParcel(dest, flags)
            }

            if (urlHowToParticipate == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                urlHowToParticipate.writeToParcel(dest, flags)
            }
        }

        companion object CREATOR : Parcelable.Creator<WebView> {
            /**
             * The reads mirror writeToParcel field by field, so changing the order in one method
             * without the other makes later reads take the wrong bytes.
             */
            override fun createFromParcel(parcel: Parcel): WebView {
                val urlClaimAwardWithPin =
                    if (parcel.readInt() == 0) null else UrlInfo.CREATOR.createFromParcel(parcel)
                val urlHowToParticipate =
                    if (parcel.readInt() == 0) null else UrlInfo.CREATOR.createFromParcel(parcel)

                return WebView(urlClaimAwardWithPin, urlHowToParticipate)
            }

            override fun newArray(size: Int): Array<WebView?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The empty-list defaults apply when the JSON omits a key, so the lists are never null and
     * writeToParcel can take their sizes without null checks.
     */
    data class Filters(
        @JsonProperty("categories")
        val categories: List<Category> = listOf(),
        @JsonProperty("points")
        val points: List<Points> = listOf(),
        @JsonProperty("topics")
        val topics: List<Topic> = listOf()
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Each list is written as its size followed by its elements; two categories write 2
            // and then two Category records, before the points count starts.
            dest.writeInt(categories.size)
            categories.forEach { it.writeToParcel(dest, flags) }

            dest.writeInt(points.size)
            points.forEach { it.writeToParcel(dest, flags) }

            dest.writeInt(topics.size)
            topics.forEach { it.writeToParcel(dest, flags) }
        }

        companion object CREATOR : Parcelable.Creator<Filters> {
            override fun createFromParcel(parcel: Parcel): Filters {
                // List(n) runs the lambda n times in index order, so each call consumes the next
                // Category from the parcel; a count of 0 gives an empty list and reads nothing
                // more.
                val categories =
                    List(parcel.readInt()) { Category.CREATOR.createFromParcel(parcel) }
                val points = List(parcel.readInt()) { Points.CREATOR.createFromParcel(parcel) }
                val topics = List(parcel.readInt()) { Topic.CREATOR.createFromParcel(parcel) }

                return Filters(categories, points, topics)
            }

            override fun newArray(size: Int): Array<Filters?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * from and to are required, because they have no defaults, while id may be absent; nothing
     * here checks that from is at most to.
     */
    data class Points(
        @JsonProperty("id")
        val id: String? = null,
        @JsonProperty("from")
        val from: Int,
        @JsonProperty("to")
        val to: Int
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // writeString accepts null, and the matching readString returns null for it, so a
            // missing id survives the round trip.
            dest.writeString(id)
            dest.writeInt(from)
            dest.writeInt(to)
        }

        companion object CREATOR : Parcelable.Creator<Points> {
            override fun createFromParcel(parcel: Parcel): Points {
                return Points(
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<Points?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Category(
        @JsonProperty("id")
        val id: String? = null,
        @JsonProperty("keys")
        val keys: List<String> = listOf()
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            dest.writeStringList(keys)
        }

        companion object CREATOR : Parcelable.Creator<Category> {
            override fun createFromParcel(parcel: Parcel): Category {
                // keys is non-nullable, so writeStringList always wrote a list and
                // createStringArrayList returns a non-null list for parcels made by writeToParcel,
                // which is what the !! relies on.
                return Category(parcel.readString(), parcel.createStringArrayList()!!)
            }

            override fun newArray(size: Int): Array<Category?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Topic(
        @JsonProperty("id")
        val id: String? = null,
        @JsonProperty("keys")
        val keys: List<String> = listOf()
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            dest.writeStringList(keys)
        }

        companion object CREATOR : Parcelable.Creator<Topic> {
            override fun createFromParcel(parcel: Parcel): Topic {
                // Topic uses the same layout as Category: the id string, then the string list.
                return Topic(parcel.readString(), parcel.createStringArrayList()!!)
            }

            override fun newArray(size: Int): Array<Topic?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The two strings go first, then the flagged WebView and Filters, which is the order the
     * top-level CREATOR reads them back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(homePageBanner)
        dest.writeString(eanCodeAnimation)

        if (webView == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            webView.writeToParcel(dest, flags)
        }

        if (filters == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            filters.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<MiPremioConfigResponse> {
        override fun createFromParcel(parcel: Parcel): MiPremioConfigResponse {
            // Kotlin evaluates constructor arguments left to right, so these reads happen in the
            // same order as the writes in writeToParcel.
            return MiPremioConfigResponse(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else WebView.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Filters.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<MiPremioConfigResponse?> {
            return arrayOfNulls(size)
        }
    }

}
