/*
 * Product is a product record that Jackson fills from JSON through the @JsonProperty keys and that
 * Android can pass between components as a Parcelable. writeToParcel writes every field in one
 * fixed order, and CREATOR.createFromParcel reads them back in that same order into the
 * constructor's positional parameters. Nullable numbers travel as an int presence flag followed by
 * the value. The promotionPrices and aggregatedProducts lists are written inline: each
 * ProductPromo and each nested Product writes itself, so a product tree is flattened depth-first
 * into one parcel. The uuid is not in the constructor, so it is never parcelled or serialized;
 * each new instance gets a fresh one.
 */
package it.bravetro.app.model.remote.data

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import java.util.UUID

/**
 * Every parameter is nullable with a null default, so a JSON object without a key leaves that
 * property null. Some JSON keys differ from the property names: idProduct fills productId, idFlyer
 * fills leafletId and products fills aggregatedProducts. The parameter order is also the parcel
 * order, because CREATOR calls this constructor with positional arguments.
 */
data class Product(
    @JsonProperty("eanCode") val eanCode: String? = null,
    @JsonProperty("variantCode") val variantCode: String? = null,
    @JsonProperty("name") val name: String? = null,
    @JsonProperty("brand") val brand: String? = null,
    @JsonProperty("subMark") val subMark: String? = null,
    @JsonProperty("imageUrl") val imageUrl: String? = null,
    @JsonProperty("imageThumbnailUrl") val imageThumbnailUrl: String? = null,
    @JsonProperty("categoryCode") val categoryCode: String? = null,
    @JsonProperty("subCategoryCode") val subCategoryCode: String? = null,
    @JsonProperty("description") val description: String? = null,
    @JsonProperty("typology") val typology: String? = null,
    @JsonProperty("onOfferTo") val onOfferTo: Long? = null,
    @JsonProperty("onOfferFrom") val onOfferFrom: Long? = null,
    @JsonProperty("startPrice") val startPrice: Double? = null,
    @JsonProperty("endPrice") val endPrice: Double? = null,
    @JsonProperty("idProduct") val productId: Long? = null,
    @JsonProperty("productTree") val productTree: String? = null,
    @JsonProperty("quantity") val quantity: Int? = null,
    @JsonProperty("marketStrategy") val marketStrategy: String? = null,
    @JsonProperty("idFlyer") val leafletId: String? = null,
    @JsonProperty("recommendationTypes") val recommendationTypes: List<String>? = null,
    @JsonProperty("typePromo") val typePromo: String? = null,
    @JsonProperty("mechanicalPromotion") val mechanicalPromotion: String? = null,
    @JsonProperty("mechanicalPromotion2") val mechanicalPromotion2: String? = null,
    @JsonProperty("valuePromotionPoints") val valuePromotionPoints: String? = null,
    @JsonProperty("percentagePromotionValue") val percentagePromotionValue: String? = null,
    @JsonProperty("mxnM") val mxnM: String? = null,
    @JsonProperty("mxnN") val mxnN: String? = null,
    @JsonProperty("quoteValue") val quoteValue: String? = null,
    @JsonProperty("quoteType") val quoteType: String? = null,
    @JsonProperty("consortiumCodeLevel1") val consortiumCodeLevel1: String? = null,
    @JsonProperty("consortiumCodeLevel2") val consortiumCodeLevel2: String? = null,
    @JsonProperty("consortiumCodeLevel3") val consortiumCodeLevel3: String? = null,
    @JsonProperty("consortiumCodeLevel4") val consortiumCodeLevel4: String? = null,
    @JsonProperty("consortiumCodeLevel5") val consortiumCodeLevel5: String? = null,
    @JsonProperty("descriptionConsortiumCodeLevel5") val descriptionConsortiumCodeLevel5: String? = null,
    @JsonProperty("cooperativeCodeLevel1") val cooperativeCodeLevel1: String? = null,
    @JsonProperty("cooperativeCodeLevel2") val cooperativeCodeLevel2: String? = null,
    @JsonProperty("cooperativeCodeLevel3") val cooperativeCodeLevel3: String? = null,
    @JsonProperty("cooperativeCodeLevel4") val cooperativeCodeLevel4: String? = null,
    @JsonProperty("cooperativeCodeLevel5") val cooperativeCodeLevel5: String? = null,
    @JsonProperty("descriptionCooperativeCodeLevel1") val descriptionCooperativeCodeLevel1: String? = null,
    @JsonProperty("descriptionCooperativeCodeLevel2") val descriptionCooperativeCodeLevel2: String? = null,
    @JsonProperty("descriptionCooperativeCodeLevel3") val descriptionCooperativeCodeLevel3: String? = null,
    @JsonProperty("descriptionCooperativeCodeLevel4") val descriptionCooperativeCodeLevel4: String? = null,
    @JsonProperty("descriptionCooperativeCodeLevel5") val descriptionCooperativeCodeLevel5: String? = null,
    @JsonProperty("supplier") val supplier: String? = null,
    @JsonProperty("promotionPrices") val promotionPrices: List<ProductPromo>? = null,
    @JsonProperty("products") val aggregatedProducts: List<Product>? = null,
    @JsonProperty("mainShop") val mainShop: String? = null,
    @JsonProperty("startValidityInMillis") val startValidityInMillis: Long? = null,
    @JsonProperty("endValidityInMilllis") val endValidityInMilllis: Long? = null,
    @JsonProperty("cooperativeCode") val cooperativeCode: String? = null
) : GenericResponse() {

    // Parcel layout: typePromo string, flag and startPrice, flag and endPrice, then the unitPrice
    // string.
    class ProductPromo(
        @JsonProperty("typePromo") val typePromo: String? = null,
        @JsonProperty("startPrice") val startPrice: Double? = null,
        @JsonProperty("endPrice") val endPrice: Double? = null,
        @JsonProperty("unitPrice") val unitPrice: String? = null
    ) : Parcelable {
        /**
         * The write order must stay exactly the order that CREATOR.createFromParcel reads. For
         * example, typePromo "A", startPrice null, endPrice 2.5 and unitPrice "x" are written as
         * "A", 0, 1, 2.5, "x".
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(typePromo)
            // Parcel has no nullable double, so a 0 flag alone stands for null. A 1 flag means a
            // double follows.
            if (startPrice == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeDouble(startPrice)
            }
            if (endPrice == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeDouble(endPrice)
            }
            dest.writeString(unitPrice)
        }

        /**
         * Zero means the parcel carries no file descriptors.
         */
        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ProductPromo> = object : Parcelable.Creator<ProductPromo> {
                // Kotlin evaluates the arguments left to right, so each flag is read before the
                // double it guards. This matches the writer's order.
                override fun createFromParcel(parcel: Parcel) = ProductPromo(
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    parcel.readString()
                )

                override fun newArray(size: Int) = arrayOfNulls<ProductPromo?>(size)
            }
        }
    }

    // The order here is a contract with the constructor call in CREATOR. Adding, removing or
    // moving a property means changing the constructor, this method and createFromParcel together,
    // or every later field is read from the wrong position.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(eanCode)
        dest.writeString(variantCode)
        dest.writeString(name)
        dest.writeString(brand)
        dest.writeString(subMark)
        dest.writeString(imageUrl)
        dest.writeString(imageThumbnailUrl)
        dest.writeString(categoryCode)
        dest.writeString(subCategoryCode)
        dest.writeString(description)
        dest.writeString(typology)
        // Same presence-flag pattern as in ProductPromo: write 0 for null, or write 1 followed by
        // the value. It is repeated for each nullable Long, Double and Int below.
        if (onOfferTo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(onOfferTo)
        }
        if (onOfferFrom == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(onOfferFrom)
        }
        if (startPrice == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(startPrice)
        }
        if (endPrice == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(endPrice)
        }
        if (productId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(productId)
        }
        dest.writeString(productTree)
        // quantity gets its own flag int before the value int. Without the flag, a stored 0 could
        // not be told apart from null.
        if (quantity == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(quantity)
        }
        dest.writeString(marketStrategy)
        dest.writeString(leafletId)
        // Parcel.writeStringList accepts null and records it as a negative length.
        // createStringArrayList then returns null, so no extra flag is written here.
        dest.writeStringList(recommendationTypes)
        dest.writeString(typePromo)
        dest.writeString(mechanicalPromotion)
        dest.writeString(mechanicalPromotion2)
        dest.writeString(valuePromotionPoints)
        dest.writeString(percentagePromotionValue)
        dest.writeString(mxnM)
        dest.writeString(mxnN)
        dest.writeString(quoteValue)
        dest.writeString(quoteType)
        dest.writeString(consortiumCodeLevel1)
        dest.writeString(consortiumCodeLevel2)
        dest.writeString(consortiumCodeLevel3)
        dest.writeString(consortiumCodeLevel4)
        dest.writeString(consortiumCodeLevel5)
        dest.writeString(descriptionConsortiumCodeLevel5)
        dest.writeString(cooperativeCodeLevel1)
        dest.writeString(cooperativeCodeLevel2)
        dest.writeString(cooperativeCodeLevel3)
        dest.writeString(cooperativeCodeLevel4)
        dest.writeString(cooperativeCodeLevel5)
        dest.writeString(descriptionCooperativeCodeLevel1)
        dest.writeString(descriptionCooperativeCodeLevel2)
        dest.writeString(descriptionCooperativeCodeLevel3)
        dest.writeString(descriptionCooperativeCodeLevel4)
        dest.writeString(descriptionCooperativeCodeLevel5)
        dest.writeString(supplier)
        // After the flag, the size is written, then each promo's fields back to back with no
        // per-item marker. For two promos this gives 1, 2, then the fields of promo 1, then the
        // fields of promo 2. The reader depends on the size to know where the next Product field
        // starts.
        if (promotionPrices == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(promotionPrices.size)
            promotionPrices.forEach { it.writeToParcel(dest, flags) }
        }
        // Nested products call this same method, so their own lists and nested products are
        // written inline before mainShop. The whole tree ends up in one parcel, and a deep tree
        // makes a long parcel.
        if (aggregatedProducts == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(aggregatedProducts.size)
            aggregatedProducts.forEach { it.writeToParcel(dest, flags) }
        }
        // These fields come after both variable-length lists. They are only read correctly if
        // every nested product and promo used exactly its own number of slots.
        dest.writeString(mainShop)
        if (startValidityInMillis == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(startValidityInMillis)
        }
        if (endValidityInMilllis == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(endValidityInMilllis)
        }
        // cooperativeCode is the last slot written and the last argument read in createFromParcel.
        dest.writeString(cooperativeCode)
    }

    // The uuid is initialised in the class body, not the constructor. It is therefore left out of
    // the data-class equals, hashCode and copy. copy() and a parcel round trip both produce a new
    // uuid. @get:JsonIgnore keeps it out of JSON written by Jackson.
    @get:JsonIgnore
    val uuid: String = UUID.randomUUID().toString()

    companion object {
        // This is the static CREATOR field Android uses to rebuild a Product from a parcel. The
        // nested-list reader below also calls it recursively.
        @JvmField
        val CREATOR: Parcelable.Creator<Product> = object : Parcelable.Creator<Product> {
            // Arguments are positional and map one to one onto the constructor parameters, in
            // writeToParcel's order. Each `if (parcel.readInt() == 0) null else ...` consumes the
            // flag first and then reads the value only when it is present.
            override fun createFromParcel(parcel: Parcel) = Product(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                    ArrayList<ProductPromo>(size).apply {
                        // Reads exactly size promos through ProductPromo.CREATOR. Each call
                        // consumes that promo's string, flag and value slots, so the cursor lands
                        // on the aggregatedProducts flag.
                        repeat(size) {
                            add(ProductPromo.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                    ArrayList<Product>(size).apply {
                        // Recursive call into this same CREATOR. Each nested Product reads its
                        // full field sequence, including its own nested lists, before the next
                        // sibling is read.
                        repeat(size) {
                            add(CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString()
            )

            // newArray gives Parcel an array of the requested length with every slot null, for
            // reading Product arrays.
            override fun newArray(size: Int) = arrayOfNulls<Product?>(size)
        }
    }
}
