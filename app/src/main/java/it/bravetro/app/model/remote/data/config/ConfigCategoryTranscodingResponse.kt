/*
 * Holds a list of category configuration items and maps a Product to a category code by building a
 * leaf code from the product's five consortium level codes. The list is parcelled as a presence
 * flag, then a size, then each item. The items are read back through CategoryConfigItem's creator,
 * which parcelize's parcelableCreator looks up.
 */
package it.bravetro.app.model.remote.data.config

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty

import it.bravetro.app.model.remote.data.Product
import kotlinx.parcelize.parcelableCreator

data class ConfigCategoryTranscodingResponse(
    @JsonProperty("list")
    val categorieMerceologicheList: List<CategoryConfigItem>? = null
) : Parcelable {
    /**
     * Joins the five level codes and returns the categoryCode of the first list item whose
     * subCategoryLeafCode equals the joined string. It returns "" when the list is null or no item
     * matches. For example, levels "01","02","00","00","00" give the leaf code "0102".
     */
    @JsonIgnore
    fun getProductCategoryCode(product: Product): String {
        // Levels set to "00" are left out of the leaf code
        return categorieMerceologicheList?.firstOrNull {
            // A "00" in a middle level is also skipped, so "01","00","03","00","00" becomes
            // "0103".
            it.subCategoryLeafCode == (product.consortiumCodeLevel1.takeIf { code -> code != "00" } ?: "") +
                    (product.consortiumCodeLevel2.takeIf { code -> code != "00" } ?: "") +
                    (product.consortiumCodeLevel3.takeIf { code -> code != "00" } ?: "") +
                    (product.consortiumCodeLevel4.takeIf { code -> code != "00" } ?: "") +
                    (product.consortiumCodeLevel5.takeIf { code -> code != "00" } ?: "")
        }?.categoryCode ?: ""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flag is written first so that a null list can be told apart from an empty one, which
        // is written as 1 followed by 0.
        if (categorieMerceologicheList != null) {
            parcel.writeInt(1)
            parcel.writeInt(categorieMerceologicheList.size)
            categorieMerceologicheList.forEach { item ->
                item.writeToParcel(parcel, flags)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConfigCategoryTranscodingResponse> = Creator()
    }

    class Creator : Parcelable.Creator<ConfigCategoryTranscodingResponse> {
        override fun createFromParcel(parcel: Parcel): ConfigCategoryTranscodingResponse {
            val list = if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                val items = ArrayList<CategoryConfigItem>(size)
                repeat(size) {
                    // Items are read one at a time in their parcelled order, so the rebuilt list
                    // keeps the original order.
                    items.add(parcelableCreator<CategoryConfigItem>().createFromParcel(parcel))
                }
                items
            } else null
            return ConfigCategoryTranscodingResponse(list)
        }

        override fun newArray(size: Int): Array<ConfigCategoryTranscodingResponse?> = arrayOfNulls(size)
    }
}
