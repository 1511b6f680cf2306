/*
 * Describes the collections configuration that Jackson deserializes and carries it across Android
 * Parcels. writeToParcel and the Parcel constructor, which CREATOR calls, walk the seven fields in
 * one fixed order. Each nullable object or map is prefixed with a presence int, so the two methods
 * must change together. collectionsByName builds a name-keyed view of collectionsList by
 * reflection on first access and is kept out of JSON.
 */
package it.bravetro.app.model.remote.data.config

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty

import kotlin.reflect.full.memberProperties

data class CollectionsConfigModel(
    @JsonProperty("visibilityInterval") val visibilityInterval: DoublePointInfo? = null,
    @JsonProperty("collectionsList") val collectionsList: CollectionList? = null,
    @JsonProperty("images") val images: Map<String, String?>? = null,
    @JsonProperty("regulationUrl") val regulationUrl: Map<String, String?>? = null,
    @JsonProperty("phaseOne") val phaseOne: PhaseInfo? = null,
    @JsonProperty("phaseTwo") val phaseTwo: PhaseInfo? = null,
    @JsonProperty("shareVouchersInvitationDynamicLink") val shareVouchersInvitationDynamicLink: String? = null,
) : Parcelable {
    // Maps the name of each non-null Collection property of collectionsList to its value
    @get:JsonIgnore
    val collectionsByName: Map<String, Collection> by lazy {
        collectionsList?.let {
            buildMap {
                // Reflection over CollectionList's properties means any Collection-typed property
                // there is picked up under its Kotlin name. For example, with only vouchers set
                // the result is {"vouchers" to that Collection}. The lazy delegate computes it
                // once per instance.
                CollectionList::class.memberProperties.forEach { property ->
                    (property.get(it) as? Collection)?.let { collection ->
                        put(property.name, collection)
                    }
                }
            }
        } ?: emptyMap()
    }

    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else DoublePointInfo.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else CollectionList.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else buildMap<String, String?> {
            // A map is read as a count followed by that many key/value string pairs. Keys are
            // asserted non-null with !!, while values may be null, matching Map<String, String?>.
            repeat(parcel.readInt()) {
                put(parcel.readString()!!, parcel.readString())
            }
        },
        if (parcel.readInt() == 0) null else buildMap<String, String?> {
            repeat(parcel.readInt()) {
                put(parcel.readString()!!, parcel.readString())
            }
        },
        if (parcel.readInt() == 0) null else PhaseInfo.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() != 0) PhaseInfo.CREATOR.createFromParcel(parcel) else null,
        parcel.readString(),
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable value is preceded by a presence flag (0 = null, 1 = present)
        if (visibilityInterval == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            visibilityInterval.writeToParcel(parcel, flags)
        }
        if (collectionsList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            collectionsList.writeToParcel(parcel, flags)
        }
        if (images == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size is written before the pairs so the reader knows how many to take. For
            // example, {"a" to "x", "b" to null} writes 1, 2, "a", "x", "b", null.
            parcel.writeInt(images.size)
            images.forEach { (key, value) ->
                parcel.writeString(key)
                parcel.writeString(value)
            }
        }
        if (regulationUrl == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(regulationUrl.size)
            regulationUrl.forEach { (key, value) ->
                parcel.writeString(key)
                parcel.writeString(value)
            }
        }
        if (phaseOne == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            phaseOne.writeToParcel(parcel, flags)
        }
        if (phaseTwo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            phaseTwo.writeToParcel(parcel, flags)
        }
        // This is written last with no flag, matching the final readString in the constructor.
        parcel.writeString(shareVouchersInvitationDynamicLink)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each constant wraps a fixed string key that differs from the constant's name, so lookups
     * must use key, not name.
     */
    enum class Images(val key: String) {
        HEADER_COLLEZIONE_BOLLINI("headerCollezioneBollini"),
        ICO_BOLLINI("icoBollini"),
        ICO_CLESSIDRA("icoClessidra"),
        ICO_RISCATTO_PREMIO("icoRiscattoPremio"),
        ICONA_MOVIMENTI("iconaMovimenti"),
        IMMAGINE_BOLLINI_DONAZIONE("immagineBolliniDonazioneSuccess"),
        IMMAGINE_SALDO_BOLLINI("immagineSaldoBollini"),
        LOGO_COLLEZIONE_BOLLINI("logoCollezioneBollini")
    }

    /**
     * Rebuilds instances through the Parcel constructor. newArray only allocates null slots.
     */
    companion object CREATOR : Parcelable.Creator<CollectionsConfigModel> {
        override fun createFromParcel(parcel: Parcel): CollectionsConfigModel {
            return CollectionsConfigModel(parcel)
        }

        override fun newArray(size: Int): Array<CollectionsConfigModel?> {
            return arrayOfNulls(size)
        }
    }
}
