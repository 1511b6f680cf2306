/*
 * Carries a shop search result, made of a single shop and a list of shops, both optional, and
 * flattens it into an Android Parcel and back. writeToParcel and CREATOR must keep the same order.
 * That order is a presence flag and the fields for shop, then a presence flag, a count and each
 * element for the list.
 */
package it.bravetro.app.model.remote.data

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

data class ShopSearchGetResponse(
    @JsonProperty("shop") var shop: ShopResponse? = null,
    @JsonProperty("shopList") var shopList: List<ShopResponse>? = null
) : GenericResponse() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val shop = this.shop
        if (shop == null) {
            // A 0 flag stands for null, and the reader checks it before reading any shop fields.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            shop.writeToParcel(parcel, flags)
        }
        val shopList = this.shopList
        if (shopList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count comes before the elements so the reader knows how many to read. An empty
            // list writes flag 1 and count 0, and comes back empty, not null.
            parcel.writeInt(shopList.size)
            for (shopResponse in shopList) {
                shopResponse.writeToParcel(parcel, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ShopSearchGetResponse> {
            override fun createFromParcel(parcel: Parcel): ShopSearchGetResponse {
                val shop = if (parcel.readInt() == 0) {
                    null
                } else {
                    ShopResponse.CREATOR.createFromParcel(parcel)
                }
                val shopList = if (parcel.readInt() == 0) {
                    null
                } else {
                    val shopListSize = parcel.readInt()
                    ArrayList<ShopResponse>(shopListSize).apply {
                        repeat(shopListSize) {
                            add(ShopResponse.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
                return ShopSearchGetResponse(shop, shopList)
            }

            override fun newArray(size: Int): Array<ShopSearchGetResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
