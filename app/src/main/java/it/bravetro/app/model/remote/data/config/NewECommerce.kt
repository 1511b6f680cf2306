/*
 * Holds e-commerce configuration that Jackson builds from JSON, using the property names in the
 * annotations, and carries it between Android components through hand-written Parcelable code.
 * NewECommerce contains a HomeWidgetInfo, which contains up to three Card objects. Each
 * writeToParcel writes its fields in declaration order, and the matching Creator reads them back
 * in exactly that order, handing nested objects to their own CREATOR. Reader and writer share no
 * schema. Adding, removing or reordering a field on one side without the other shifts every later
 * read. The two enums supply string keys for lookups elsewhere.
 */
package it.bravetro.app.model.remote.data.config

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty
import it.bravetro.app.model.remote.data.ecommerce.EcommerceOrdersFilterModel
import kotlinx.parcelize.parcelableCreator

/**
 * Every property defaults to null, so JSON that leaves a key out still deserialises, and both
 * parcel paths must handle null for each field.
 */
data class NewECommerce(
    @JsonProperty("onlineShoppingVisibilityInterval") val onlineShoppingVisibilityInterval: DoublePointInfo? = null,
    @JsonProperty("travelVisibilityInterval") val travelVisibilityInterval: DoublePointInfo? = null,
    @JsonProperty("menuServicesTravelUrl") val menuServicesTravelUrl: String? = null,
    @JsonProperty("insuranceVisibilityInterval") val insuranceVisibilityInterval: DoublePointInfo? = null,
    @JsonProperty("menuItemsVisibility") val menuItemsVisibility: Map<String, DoublePointInfo>? = null,
    @JsonProperty("url") val url: Map<String, String>? = null,
    @JsonProperty("images") val images: Map<String, String>? = null,
    @JsonProperty("bravetroBrands") val bravetroBrands: BravetroBrandsConfig? = null,
    @JsonProperty("widgetHomeIcons") val widgetHomeIcons: Map<String, String>? = null,
    @JsonProperty("ordersFilter") val ordersFilter: EcommerceOrdersFilterModel? = null,
    @JsonProperty("homeWidget") val homeWidget: HomeWidgetInfo? = null,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NewECommerce> = Creator()
    }
    
    data class HomeWidgetInfo(
        @JsonProperty("onlineShopping") val onlineShopping: Card? = null,
        @JsonProperty("travel") val travel: Card? = null,
        @JsonProperty("insurance") val insurance: Card? = null,
    ) : Parcelable {
        
        /**
         * Card carries a list, a string and a map. The list and string rely on Parcel's own null
         * encoding, so only the map gets an explicit presence flag.
         */
        data class Card(
            @JsonProperty("items") val items: List<String>? = null,
            @JsonProperty("goToWebsite") val goToWebsite: String? = null,
            @JsonProperty("widgetRedirections") val widgetRedirections: Map<String, UrlInfo>? = null,
        ) : Parcelable {
            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Card> = Creator()
            }

            class Creator : Parcelable.Creator<Card> {
                @Suppress("UNCHECKED_CAST")
                override fun createFromParcel(parcel: Parcel) = Card(
                    parcel.createStringArrayList(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcel.readInt().let {
                            val size = it
                            // Keys come back as String? from readString. The map is therefore
                            // built with nullable keys and cast to Map<String, UrlInfo> unchecked.
                            // LinkedHashMap keeps the pairs in the order they were written.
                            LinkedHashMap<String?, UrlInfo>(size).apply {
                                // Reads exactly as many key/value pairs as the size written by the
                                // writer. A size of 0 yields an empty map, not null.
                                for (i in 0 until size) {
                                    put(
                                        parcel.readString(),
                                        UrlInfo.CREATOR.createFromParcel(parcel)
                                    )
                                }
                            } as Map<String, UrlInfo>
                        }
                    },
                )

                override fun newArray(size: Int) = arrayOfNulls<Card>(size)
            }

            /**
             * Parcel layout for a Card with items ["a"], goToWebsite null and widgetRedirections
             * {"k" -> u}: string list ["a"], null string, int 1, int 1, "k", then u's own fields.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeStringList(items)
                parcel.writeString(goToWebsite)
                if (widgetRedirections == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(widgetRedirections.size)
                    widgetRedirections.forEach { (k, v) ->
                        parcel.writeString(k)
                        // Each UrlInfo writes itself inline, right after its key. UrlInfo.CREATOR
                        // must consume exactly those bytes, or the next key is misread.
                        v.writeToParcel(parcel, flags)
                    }
                }
            }

            override fun describeContents() = 0
        }
        
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<HomeWidgetInfo> = Creator()
        }

        class Creator : Parcelable.Creator<HomeWidgetInfo> {
            /**
             * Each argument reads one presence flag and, if it is non-zero, the full card that
             * follows it. The order (onlineShopping, travel, insurance) must match writeToParcel.
             */
            override fun createFromParcel(parcel: Parcel) = HomeWidgetInfo(
                if (parcel.readInt() == 0) null else Card.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Card.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Card.CREATOR.createFromParcel(parcel),
            )

            override fun newArray(size: Int) = arrayOfNulls<HomeWidgetInfo>(size)
        }

        /**
         * Writes one flag per card, followed by the card body when present. An all-null
         * HomeWidgetInfo is just three zero ints.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (onlineShopping == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                onlineShopping.writeToParcel(parcel, flags)
            }
            if (travel == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                travel.writeToParcel(parcel, flags)
            }
            if (insurance == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                insurance.writeToParcel(parcel, flags)
            }
        }

        override fun describeContents() = 0
    }

    enum class Url {
        CART,
        PROMO,
        SHOP,
        ORDERS,
        FAVOURITES,
        TRAVELS,
        TRAVELS_BOOKINGS,
        TRAVELS_FAVORITES,
        TRAVELS_ASSISTENCE,
        TRAVELS_SUGGESTIONS,
        ORDER_DETAIL,
        INSURANCE,
        INSURANCE_PROTECT_YOU,
        INSURANCE_MY_PROTECTIONS,
        INSURANCE_ASSISTANCE,
        INSURANCE_PROMO;

        /**
         * Returns the constant's name unchanged, so TRAVELS_BOOKINGS gives "TRAVELS_BOOKINGS".
         * Renaming a constant therefore changes its key.
         */
        val key: kotlin.String
            get() = name
    }

    /**
     * Unlike Url, these keys are explicit strings that differ from the constant names, so renaming
     * a constant leaves its key intact.
     */
    enum class ToggleableMenuItem(val key: kotlin.String, ) {
        InsuranceInProfile("insuranceInProfile",),
        InsuranceInServices("insuranceInServices",),
    }

    class Creator : Parcelable.Creator<NewECommerce> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel) = NewECommerce(
            parcel.readInt().let {
                if (it != 0) {
                    DoublePointInfo.CREATOR.createFromParcel(parcel)
                } else {
                    null
                }
            },
            parcel.readInt().let {
                if (it != 0) {
                    DoublePointInfo.CREATOR.createFromParcel(parcel)
                } else {
                    null
                }
            },
            parcel.readString(),
            parcel.readInt().let {
                if (it != 0) {
                    DoublePointInfo.CREATOR.createFromParcel(parcel)
                } else {
                    null
                }
            },
            if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt().let {
                    val size = it
                    // Keys may come back null from readString, so the map is built with nullable
                    // keys and cast unchecked to the declared non-null type.
                    LinkedHashMap<String?, DoublePointInfo>(size).apply {
                        for (i in 0 until size) {
                            put(
                                parcel.readString(),
                                DoublePointInfo.CREATOR.createFromParcel(parcel)
                            )
                        }
                    } as Map<String, DoublePointInfo>
                }
            },
            if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt().let {
                    val size = it
                    LinkedHashMap<String?, String?>(size).apply {
                        for (i in 0 until size) {
                            put(
                                parcel.readString(),
                                parcel.readString()
                            )
                        }
                    } as Map<String, String>
                }
            },
            if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt().let {
                    val size = it
                    LinkedHashMap<String?, String?>(size).apply {
                        for (i in 0 until size) {
                            put(
                                parcel.readString(),
                                parcel.readString()
                            )
                        }
                    } as Map<String, String>
                }
            },
            parcel.readInt().let {
                if (it != 0) {
                    // parcelableCreator resolves the creator of the reified type at runtime. This
                    // replaces a direct CREATOR reference for the externally defined
                    // BravetroBrandsConfig.
                    parcelableCreator<BravetroBrandsConfig>().createFromParcel(parcel)
                } else {
                    null
                }
            },
            if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt().let {
                    val size = it
                    LinkedHashMap<String?, String?>(size).apply {
                        for (i in 0 until size) {
                            put(
                                parcel.readString(),
                                parcel.readString()
                            )
                        }
                    } as Map<String, String>
                }
            },
            parcel.readInt().let {
                if (it != 0) {
                    // Like BravetroBrandsConfig, the orders filter is read through
                    // parcelableCreator, so its own writeToParcel must write exactly what its
                    // creator reads.
                    parcelableCreator<EcommerceOrdersFilterModel>().createFromParcel(parcel)
                } else {
                    null
                }
            },
            parcel.readInt().let {
                if (it != 0) {
                    // Delegates to the nested creator, which reads three card flags of its own in
                    // turn.
                    HomeWidgetInfo.CREATOR.createFromParcel(parcel)
                } else {
                    null
                }
            },
        )

        /**
         * Part of the Parcelable.Creator contract: returns an array of the requested size with
         * every slot null.
         */
        override fun newArray(size: Int) = arrayOfNulls<NewECommerce>(size)
    }

    // Each nullable value is preceded by a presence flag (0 = null, 1 = present)
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The three visibility intervals write themselves inline after their flags, so each
        // DoublePointInfo's read and write layouts must match.
        if (onlineShoppingVisibilityInterval == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            onlineShoppingVisibilityInterval.writeToParcel(parcel, flags)
        }
        if (travelVisibilityInterval == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            travelVisibilityInterval.writeToParcel(parcel, flags)
        }
        // The string is written without a flag, mirroring the plain readString in the creator.
        parcel.writeString(menuServicesTravelUrl)
        if (insuranceVisibilityInterval == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            insuranceVisibilityInterval.writeToParcel(parcel, flags)
        }
        if (menuItemsVisibility == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size goes out before the pairs so the reader knows how many key/value pairs to
            // consume. forEach walks the map's own iteration order.
            parcel.writeInt(menuItemsVisibility.size)
            menuItemsVisibility.forEach { (k, v) ->
                parcel.writeString(k)
                v.writeToParcel(parcel, flags)
            }
        }
        if (url == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(url.size)
            url.forEach { (k, v) ->
                parcel.writeString(k)
                parcel.writeString(v)
            }
        }
        if (images == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(images.size)
            images.forEach { (k, v) ->
                parcel.writeString(k)
                parcel.writeString(v)
            }
        }
        // The brand config writes its own body. Its creator, reached through parcelableCreator,
        // must read the same bytes back.
        if (bravetroBrands == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            bravetroBrands.writeToParcel(parcel, flags)
        }
        if (widgetHomeIcons == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(widgetHomeIcons.size)
            widgetHomeIcons.forEach { (k, v) ->
                parcel.writeString(k)
                parcel.writeString(v)
            }
        }
        if (ordersFilter == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            ordersFilter.writeToParcel(parcel, flags)
        }
        if (homeWidget == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            homeWidget.writeToParcel(parcel, flags)
        }
    }

    /**
     * Returning 0 declares that the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents() = 0
}
