/*
 * Holds one cart or order entry as read from JSON through Gson's SerializedName mapping, with
 * every field nullable and defaulting to null, so absent keys stay null. Its one method turns the
 * raw promotionsLSF strings into PromotionInfo objects. Each string is split into key:value pairs,
 * the pairs become a map, and named keys are read out of that map, with numeric values parsed on
 * the way.
 */
package it.bravetro.app.model.remote.data.ecommerce

import com.google.gson.annotations.SerializedName
import kotlin.math.roundToInt

/**
 * Gson fills these properties by their JSON names, and nothing here is checked or derived, so
 * callers must handle null for each field.
 */
data class Entries(


    @SerializedName("allowSubstitution")
    val allowSubstitution: Boolean? = null,

    @SerializedName("basePrice")
    val basePrice: EcommercePrice? = null,

    @SerializedName("basePriceUnit")
    val basePriceUnit: String? = null,

    @SerializedName("checkoutBasePrice")
    val checkoutBasePrice: EcommercePrice? = null,

    @SerializedName("checkoutProductDiscount")
    val checkoutProductDiscount: EcommercePrice? = null,

    @SerializedName("checkoutPromoType")
    val checkoutPromoType: String? = null,

    @SerializedName("checkoutReplacementProductPrice")
    val checkoutReplacementProductPrice: EcommercePrice? = null,

    @SerializedName("checkoutTotalPrice")
    val checkoutTotalPrice: EcommercePrice? = null,

    @SerializedName("checkoutWeight")
    val checkoutWeight: String? = null,

    @SerializedName("bravetro60")
    val bravetro60: Boolean? = null,

    @SerializedName("entryNumber")
    val entryNumber: Int? = null,

    @SerializedName("entryStatus")
    val entryStatus: String? = null,

    @SerializedName("freeQuantity")
    val freeQuantity: Int? = null,

    @SerializedName("inOriginalOrder")
    val inOriginalOrder: Boolean? = null,

    @SerializedName("legalPrice")
    val legalPrice: EcommercePrice? = null,

    @SerializedName("modified")
    val modified: String? = null,

    @SerializedName("omsEntryId")
    val omsEntryId: String? = null,

    @SerializedName("promotionsLSF")
    val promotionsLSF: List<String>? = null,

    @SerializedName("originalFreeQuantity")
    val originalFreeQuantity: Int? = null,

    @SerializedName("preparationNote")
    val preparationNote: String? = null,

    @SerializedName("product")
    val product: Product? = null,

    @SerializedName("quantity")
    val quantity: Int? = null,

    @SerializedName("replacementProducts")
    val replacementProducts: List<String>? = null,

    @SerializedName("replacementProductScale")
    val replacementProductScale: Int? = null,

    @SerializedName("replacementProductUnit")
    val replacementProductUnit: String? = null,

    @SerializedName("requestedQuantity")
    val requestedQuantity: Int? = null,

    @SerializedName("resalable")
    val resalable: Boolean? = null,

    @SerializedName("scale")
    val scale: Int? = null,

    @SerializedName("totalPrice")
    val totalPrice: EcommercePrice? = null,

    @SerializedName("totalProductDiscount")
    val totalProductDiscount: EcommercePrice? = null,

    @SerializedName("udmLegalPrice")
    val udmLegalPrice: String? = null,

    @SerializedName("unavailable")
    val unavailable: Boolean? = null,

    @SerializedName("replacementProduct")
    val replacementProduct: Boolean? = null,

    @SerializedName("imageUrl")
    val imageUrl: String? = null
){
    // Returns null when promotionsLSF is null, otherwise one PromotionInfo per string in the same
    // order. A string that yields no pairs still produces a PromotionInfo with every field null.
    fun getPromotionLSFSplitted(): List<PromotionInfo>? {
        return promotionsLSF?.map { promotionString ->
            // Se la stringa contiene "|", la divide in coppie chiave:valore
            val map = if (promotionString.contains("|")) {

                // Usato | come delimiter
                promotionString.split('|')
                    .mapNotNull {
                        // Segments with no colon are dropped, so "a|b:1" keeps only b.
                        if (it.contains(":")){
                            // With limit 2 only the first colon splits, so "x:1:2" gives key x and
                            // value "1:2"; when a key repeats, toMap keeps the last value.
                            val (key, value) = it.split(':', limit = 2) // Splitta ogni singolo parametro per ":" diviso in key, value

                            key to value
                        } else null
                    }.toMap()
            } else {
                // A string without "|" is not parsed at all, so even "promocode:ABC" on its own
                // gives an empty map and all-null fields.
                emptyMap() // ritorna una mappa vuota
            }

            // This reads the value of a segment whose key is empty, that is one starting with a
            // colon, and passes it on as pdv.
            val description = map[""]

            // estraiamo tutte le info dalla map

            val promocode = map["promocode"]
            val type = map["type"]
            // Numbers go through Double first so "12.5" parses, then roundToInt rounds ties up to
            // 13. Text that is not a number gives null, and values outside the Int range clamp to
            // Int.MIN_VALUE or Int.MAX_VALUE.
            val percentageDiscount = map["percentageDiscount"]?.toDoubleOrNull()?.roundToInt()
            val buyX = map["buyX"]?.toDoubleOrNull()?.roundToInt()
            val getY = map["getY"]?.toDoubleOrNull()?.roundToInt()
            val quantityThreshold = map["quantityThreshold"]?.toDoubleOrNull()?.roundToInt()
            val points = map["points"]?.toDoubleOrNull()?.roundToInt()
            val stamps = map["stamps"]?.toDoubleOrNull()?.roundToInt()
            val customerType = map["customerType"]
            val startDate = map["startDate"]
            val endDate = map["endDate"]
            // Prices stay Double without rounding, unlike the counts above.
            val basePrice = map["basePrice"]?.toDoubleOrNull()
            val finalPrice = map["finalPrice"]?.toDoubleOrNull()
            val priceByWeight = map["priceByWeight"]?.toDoubleOrNull()
            val code = map["code"]
            val promotionsDescription = map["description"]
            val interOrderApplicabilityThresholdSap = map["interOrderApplicabilityThresholdSap"]
            val crossOrderApplicabilityThresholdSap = map["crossOrderApplicabilityThresholdSap"]
            // The remaining values, dates included, are passed on as the raw strings from the map.
            val partnerProducts = map["partnerProducts"]

            PromotionInfo(
                pdv = description,
                promocode = promocode,
                type = type,
                percentageDiscount = percentageDiscount,
                buyX = buyX,
                getY = getY,
                quantityThreshold = quantityThreshold,
                points = points,
                stamps = stamps,
                customerType = customerType,
                startDate = startDate,
                endDate = endDate,
                basePrice = basePrice,
                finalPrice = finalPrice,
                priceByWeight = priceByWeight,
                code = code,
                description = promotionsDescription,
                interOrderApplicabilityThresholdSap = interOrderApplicabilityThresholdSap,
                crossOrderApplicabilityThresholdSap = crossOrderApplicabilityThresholdSap,
                partnerProducts = partnerProducts
            )
        }
    }
}
