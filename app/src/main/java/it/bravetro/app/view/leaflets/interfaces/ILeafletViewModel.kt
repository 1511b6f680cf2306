/*
 * Turns remote leaflet, store and product data into the UI state of the leaflet screens: the list
 * header, the list cards and the product detail state. Product.toLeafletCard builds a Default or
 * Aggregator card and recurses into aggregated products, and flattenPersonalized later walks that
 * card tree to pull out the personalized leaves. Card and detail mapping share getPrices, which
 * picks a double-price layout when getProductPricePromo finds a promotion price of one of five
 * card promo types. The same five types drive the promo icon, the owners-only labels and
 * isTitolari. Texts come from DictionaryWrapper templates whose $-tokens are replaced here, and
 * the interface keeps no state of its own.
 */
package it.bravetro.app.view.leaflets.interfaces

import android.graphics.Color
import androidx.annotation.DrawableRes
import it.bravetro.app.R
import it.bravetro.app.commons.extensions.orZero
import it.bravetro.app.commons.extensions.toBold
import it.bravetro.app.model.remote.data.LeafletConfigResponse
import it.bravetro.app.model.remote.data.LeafletDetailResponse
import it.bravetro.app.model.remote.data.LeafletFavoriteProductLSFInfo
import it.bravetro.app.model.remote.data.Product
import it.bravetro.app.model.remote.data.ShopResponse
import it.bravetro.app.model.remote.data.config.ConfigCategoryTranscodingResponse
import it.bravetro.app.model.remote.data.config.RemoteConfigModel
import it.bravetro.app.model.remote.data.fullAddress
import it.bravetro.app.utils.addHtmlBoldTag
import it.bravetro.app.utils.formatInDiscountPercentage
import it.bravetro.app.view.leaflets.state.LeafletProduct
import it.bravetro.app.view.leaflets.state.LeafletProductDetailPrices
import it.bravetro.app.view.leaflets.state.LeafletProductDetailState
import it.bravetro.app.view.leaflets.state.LeafletProductListHeader
import it.bravetro.app.view.leaflets.state.ProductMechanicalItem
import it.bravetro.app.view.leaflets.state.toDoublePrice
import it.bravetro.app.view.leaflets.state.toDoublePricePromo
import it.bravetro.app.view.utils.DateUtils
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper
import java.util.LinkedList

interface ILeafletViewModel {

    // Walks the products depth-first, expanding aggregators in place, and keeps the personalized ones
    fun List<LeafletProduct>.flattenPersonalized(): List<LeafletProduct> {
        val personalizedProducts = arrayListOf<LeafletProduct>()
        // A LinkedList copy works as a stack, so the receiver list is never changed. For
        // [A(aggregating x, y), B], polling A leaves [x, y, B], so children are handled before
        // later siblings and the output keeps on-screen order.
        LinkedList(this).apply {
            while (isNotEmpty()) {
                val product = poll()
                product?.let {
                    // A null isPersonalized counts as not personalized, and an Aggregator is never
                    // kept even when flagged, so only leaf cards reach the result.
                    val personalized =
                        if (it.isPersonalized == true && it !is LeafletProduct.Aggregator) it
                        else null
                    personalized?.let { personalizedProducts.add(it) }
                }
                if (product is LeafletProduct.Aggregator) {
                    // An aggregator with null aggregateProducts adds nothing, and nested
                    // aggregators are expanded the same way at any depth.
                    product.aggregateProducts?.let { addAll(0, it) }
                }
            }
        }
        return personalizedProducts
    }

    fun getLeafletProductListHeader(
        leaflet: LeafletDetailResponse,
        store: ShopResponse,
        dictionary: DictionaryWrapper
    ): LeafletProductListHeader {
        // A null signboard description becomes an empty prefix, so the title then starts with the
        // bullet separator.
        val title = store.signboardDescription.orEmpty() +
                " \u2022 ${store.fullAddress().toBold()}"
        // Missing validity bounds fall back to zero through orZero, so a label is still formatted
        // rather than skipped.
        val subtitle = getValidityLabel(
            dictionary,
            leaflet.startValidityInMillis.orZero(),
            leaflet.endValidityInMilllis.orZero()
        )
        return LeafletProductListHeader(
            storeLabel = title,
            fromToLabel = subtitle
        )
    }

    fun getValidityLabel(dictionary: DictionaryWrapper, from: Long, to: Long): String {
        // The literal "$from" and "$to" tokens in the template are each replaced with a date
        // formatted by DateUtils and wrapped by addHtmlBoldTag. A template without a token leaves
        // that date out.
        return dictionary.get(
            "mobileapp_label_leaflet_promotion_from_to"
        )
            .replace(
                "\$from",
                DateUtils.convertDateTimeToString(from, DateUtils.DATE_FORMAT_DD_MM_YYYY).addHtmlBoldTag()
            )
            .replace(
                "\$to",
                DateUtils.convertDateTimeToString(to, DateUtils.DATE_FORMAT_DD_MM_YYYY).addHtmlBoldTag()
            )
    }

    fun getProductPricePromo(productResponse: Product): Product.ProductPromo? {
        // Takes the first entry in list order whose trimmed type is one of the five card types. It
        // returns null when the list is null or holds no such entry.
        return productResponse.promotionPrices?.find { it.typePromo.isProductPricePromo() }
    }

    fun parseRGBAColor(rgbaString: String?): Int {
        // A null or empty input yields opaque white, as does every other failure below.
        if (rgbaString.isNullOrEmpty()) {
            return Color.WHITE
        }
        // Spaces are removed and the "rgba(" and ")" wrappers stripped, so "rgba(255, 0, 0, 0.5)"
        // becomes ["255","0","0","0.5"]. A bare "255,0,0,0.5" parses the same way.
        val components = rgbaString.replace(" ", "")
            .replace("rgba(", "")
            .replace(")", "")
            .split(",")
        // Any other part count gives white. For example "rgb(1,2,3)" splits into three parts.
        if (components.size != 4) {
            return Color.WHITE
        }
        // A non-integer colour part such as "0.5" or a non-numeric alpha throws inside runCatching
        // and gives white. Channels are divided by 255 and then multiplied back, and alpha is a
        // fraction scaled to 0..255, so 0.5 becomes 127. Values out of range are not clamped here.
        return runCatching {
            val red = components[0].toInt() / 255f
            val green = components[1].toInt() / 255f
            val blue = components[2].toInt() / 255f
            val alpha = components[3].toFloat()
            Color.argb(
                (alpha * 255).toInt(),
                (red * 255).toInt(),
                (green * 255).toInt(),
                (blue * 255).toInt()
            )
        }.getOrDefault(Color.WHITE)
    }

    fun Product.toLeafletCard(
        config: RemoteConfigModel,
        dictionary: DictionaryWrapper,
        flyerConfig: LeafletConfigResponse,
        categoryConfig: ConfigCategoryTranscodingResponse,
        personalizedProductsEanCodes: HashSet<String> = hashSetOf(),
        leafletFavoriteProductLSFInfoList: HashSet<LeafletFavoriteProductLSFInfo> = hashSetOf(),
        isLowFixed: Boolean = false
    ): LeafletProduct {
        val prodUuid = uuid
        val prodEanCode = eanCode.orEmpty()
        val prodVariantCode = variantCode.orEmpty()
        val prodTitle = name
        // The thumbnail is preferred, and the full image is the fallback when the thumbnail is
        // null or empty.
        val thumbnail = imageThumbnailUrl.takeIf { it.isNullOrEmpty().not() } ?: imageUrl
        // A null or empty mechanicalPromotion falls back to marketStrategy, which may itself be
        // null.
        val mechanicalStrategy = mechanicalPromotion?.takeIf { it.isEmpty().not() } ?: marketStrategy
        // Builds one item for each non-null mechanic, so there are zero to two. A mechanic without
        // a configured image gets an empty image path.
        val mechanicalStrategyImageUrl =
            listOfNotNull(
                mechanicalStrategy,
                mechanicalPromotion2
            ).map {
                ProductMechanicalItem(
                    imagePath = flyerConfig.getProductMechanicalImageUrl(it).orEmpty(),
                    name = it
                )
            }
        // The discount label becomes null when the formatter returns an empty string.
        val discountLabel = percentagePromotionValue.formatInDiscountPercentage().takeIf {
            it.isNotEmpty()
        }
        val prices = getPrices(productResponse = this)
        val promo = getProductPricePromo(this)
        val promoType = promo?.typePromo ?: typePromo
        val productPricePromoImageUrl = promoType.getIconPromoImageResId()
        // getPrices returns DoublePrices exactly when a card promotion price exists. A SinglePrice
        // therefore meets an icon only when the product's own typePromo is a card type. In that
        // case the promo double form is tried first and the plain double form is used if it
        // returns null.
        val mappedPrices =
            when (prices) {
                is LeafletProductDetailPrices.SinglePrice -> {
                    if (productPricePromoImageUrl != null) {
                        prices.toDoublePricePromo() ?: prices.toDoublePrice()
                    } else {
                        prices.toDoublePrice()
                    }
                }

                is LeafletProductDetailPrices.DoublePrices -> {
                    prices
                }
            }
        val generalPromoAmount = valuePromotionPoints
        val productEndPrice = endPrice
        val productStartPrice = startPrice
        val productSupplier = supplier
        val productCategoryCode: String =
            categoryCode ?: productTree ?: categoryConfig.getProductCategoryCode(this)
        val offerTo: Long? = onOfferTo
        val percentageValue: String? = percentagePromotionValue
        val hasPersonalizedPromo =
            personalizedProductsEanCodes.contains(prodEanCode)
        // The offer counts as expired once onOfferTo is at or before the current time. Only
        // Default cards carry this label.
        val validityLabel =
            if (isProductOfferExpired()) {
                dictionary.get("mobileapp_label_leaflet_product_promo_expired")
            } else {
                null
            }
        val everyoneLabel = dictionary.get("mobileapp_label_leaflet_for_everyone")
        // Resolves to the same value as promoType above: the card promotion's type, or else the
        // product's own typePromo.
        val priceNoteLabel = getProductPricePromo(this)?.typePromo ?: typePromo
        val hasAggregation = !aggregatedProducts.isNullOrEmpty()
        // A favorite matches when its lsfId equals either the EAN or the variant code, and the
        // first match wins. Low-fixed leaflets skip the lookup entirely.
        val favoriteInfo =
            if (!isLowFixed) {
                leafletFavoriteProductLSFInfoList.firstOrNull { favorite ->
                    favorite.lsfId == prodEanCode || favorite.lsfId == prodVariantCode
                }
            } else {
                null
            }
        val hasFavorites = favoriteInfo != null
        // The order of these cases matters. Low-fixed hides the action icon. Aggregators always
        // get the navigation icon even when a favorite matches, because favorite info is passed
        // only to Default cards.
        val favoriteToggle =
            when {
                isLowFixed -> null
                hasAggregation -> R.drawable.ic_go_to_orange
                hasFavorites -> R.drawable.ic_heart_orange_selected
                else -> R.drawable.ic_heart_orange_unselected
            }
        // "$num" becomes the number of aggregated products and the whole label is uppercased. With
        // 3 variants the token reads "3".
        return if (hasAggregation) {
            val aggregationLabel =
                dictionary
                    .get("mobileapp_label_leaflet_aggregated_products_num_variants")
                    .replace("\$num", aggregatedProducts?.size.toString())
                    .uppercase()
            // Children are mapped with the same configs, EAN set, favorites and low-fixed flag, so
            // personalization and favorites behave alike at every level.
            val aggregateProducts =
                aggregatedProducts?.map {
                    it.toLeafletCard(
                        config = config,
                        dictionary = dictionary,
                        flyerConfig = flyerConfig,
                        categoryConfig = categoryConfig,
                        personalizedProductsEanCodes = personalizedProductsEanCodes,
                        leafletFavoriteProductLSFInfoList = leafletFavoriteProductLSFInfoList,
                        isLowFixed = isLowFixed
                    )
                }
            // The Aggregator gets no expired label and no favorite info. Its prices and promo icon
            // come from the parent product itself.
            LeafletProduct.Aggregator(
                uuid = prodUuid,
                eanCode = prodEanCode,
                name = prodTitle,
                imageUrl = thumbnail,
                mechanicalList = mechanicalStrategyImageUrl,
                percentageDiscount = discountLabel,
                pricesList = mappedPrices,
                ctaIconResId = favoriteToggle,
                nVariantsLabel = aggregationLabel,
                aggregateProducts = aggregateProducts,
                promoImageResId = productPricePromoImageUrl,
                isPersonalized = hasPersonalizedPromo,
                mechanicalPromotion = mechanicalStrategy,
                mechanicalPromotion2 = mechanicalPromotion2,
                startPrice = productStartPrice,
                endPrice = productEndPrice,
                valuePromotionPoints = generalPromoAmount,
                supplier = productSupplier,
                categoryCode = productCategoryCode,
                typePromo = priceNoteLabel,
                onOfferTo = offerTo,
                percentagePromotionValue = percentageValue,
                forEveryoneLabel = everyoneLabel,
                variantCode = prodVariantCode
            )
        } else {
            LeafletProduct.Default(
                uuid = prodUuid,
                eanCode = prodEanCode,
                name = prodTitle,
                imageUrl = thumbnail,
                mechanicalList = mechanicalStrategyImageUrl,
                percentageDiscount = discountLabel,
                pricesList = mappedPrices,
                promoImageResId = productPricePromoImageUrl,
                isPersonalized = hasPersonalizedPromo,
                isExpiredLabel = validityLabel,
                valuePromotionPoints = generalPromoAmount,
                mechanicalPromotion = mechanicalStrategy,
                mechanicalPromotion2 = mechanicalPromotion2,
                startPrice = productStartPrice,
                endPrice = productEndPrice,
                supplier = productSupplier,
                categoryCode = productCategoryCode,
                typePromo = priceNoteLabel,
                onOfferTo = offerTo,
                percentagePromotionValue = percentageValue,
                forEveryoneLabel = everyoneLabel,
                lsfInfo = favoriteInfo,
                isFavorite = hasFavorites,
                ctaIconResId = favoriteToggle,
                variantCode = prodVariantCode
            )
        }
    }

    suspend fun Product.toProductDetailState(
        config: RemoteConfigModel,
        dictionary: DictionaryWrapper,
        bravetroCardAdditionalPromo: Product.ProductPromo?,
        flyerConfig: LeafletConfigResponse,
        personalizedProductsEanCodes: HashSet<String> = hashSetOf()
    ): LeafletProductDetailState {
        // The validity label is built only when both offer bounds are present, and is null
        // otherwise.
        val promoLabel =
            onOfferFrom?.let { from ->
                onOfferTo?.let { to -> getValidityLabel(dictionary, from, to) }
            }
        // These two values are dictionary keys and are resolved only in the promoLabel argument
        // below.
        val everyoneLabel = "mobileapp_label_leaflet_for_everyone"
        val onlyCardLabel = "mobileapp_label_product_detail_only_card"
        val hasPersonalizedPromo = personalizedProductsEanCodes.contains(eanCode)

        return LeafletProductDetailState(
            uuid = uuid,
            eanCode = eanCode,
            productImageUrl = imageUrl,
            productName = name,
            productDescription = description,
            promotionTypes = getPromotionTypes(dictionary),
            discountPercentage = percentagePromotionValue.formatInDiscountPercentage(),
            promoTypeImageResId = (bravetroCardAdditionalPromo?.typePromo ?: typePromo).getIconPromoImageResId(),
            prices = getPrices(this),
            mechanicalPromotionUrl =
            flyerConfig.getProductMechanicalImageUrl(mechanicalPromotion, marketStrategy),
            mechanicalPromotion2Url =
            mechanicalPromotion2?.let { flyerConfig.getProductMechanicalImageUrl(it) },
            promotionValidityLabel = promoLabel,
            promoLabel =
            dictionary.get(
                bravetroCardAdditionalPromo?.let { everyoneLabel } ?: onlyCardLabel
            ),
            promoDiscountLabel =
            getPriceNoteLongLabel(bravetroCardAdditionalPromo?.typePromo, dictionary),
            otherwiseLabel =
            dictionary.get(
                "mobileapp_label_product_detail_instead"
            ),
            isTitolari = isTitolari(),
            isPersonalized = hasPersonalizedPromo,
            chosenForYouLabel = dictionary.get("mobileapp_label_personalized_products_label_card")
        )
    }

    private fun getPrices(productResponse: Product): LeafletProductDetailPrices {
        val promo = getProductPricePromo(productResponse)
        // The unit weight is kept only when descriptionConsortiumCodeLevel5 is non-empty, and the
        // card unit price likewise. Otherwise each is null.
        return when {
            promo != null -> {
                LeafletProductDetailPrices.DoublePrices(
                    originalPrice = productResponse.startPrice,
                    actualPrice = productResponse.endPrice,
                    unitWeight = productResponse.descriptionConsortiumCodeLevel5
                        .takeIf { it.isNullOrEmpty().not() },
                    cardDiscountOriginalPrice = promo.startPrice,
                    cardDiscountActualPrice = promo.endPrice,
                    cardDiscountUnitWeight = promo.unitPrice
                        .takeIf { it.isNullOrEmpty().not() }
                )
            }
            else -> {
                LeafletProductDetailPrices.SinglePrice(
                    originalPrice = productResponse.startPrice,
                    actualPrice = productResponse.endPrice,
                    unitWeight = productResponse.descriptionConsortiumCodeLevel5
                        .takeIf { it.isNullOrEmpty().not() }
                )
            }
        }
    }

    private fun Product.getPromotionTypes(dictionary: DictionaryWrapper): List<String> {
        // Entries are appended in a fixed order: the NxM text, the points text, the quote value,
        // then the quote type. Each one is present only when its source is non-null.
        val values = mutableListOf<String>()
        writeNxMValue()?.let {
            values.add(it)
        }
        valuePromotionPoints?.let {
            // The "Bollini" check is an exact, untrimmed match against either mechanic.
            if (mechanicalPromotion == "Bollini" ||
                mechanicalPromotion2 == "Bollini"
            ) {
                // The template depends on whether mxnM is set and whether the trimmed points equal
                // "1". For points "2" with no mxnM, the 1xn template is used. "$number_bollini"
                // gets the raw points string and "$number_pezzi" gets mxnM, or empty.
                val appendTemplate = (if (mxnM.isNullOrEmpty().not()) {
                    if (it.trim() == "1") {
                        dictionary.get("mobileapp_label_leaflet_bollini_nx1")
                    } else {
                        dictionary.get("mobileapp_label_leaflet_bollini_mxn")
                    }
                } else {
                    if (it.trim() == "1") {
                        dictionary.get("mobileapp_label_leaflet_bollini_1x1")
                    } else {
                        dictionary.get("mobileapp_label_leaflet_bollini_1xn")
                    }
                }).replace("\$number_bollini", it).replace("\$number_pezzi", mxnM.orEmpty())
                values.add(appendTemplate)
            } else {
                // Here the comparison is not trimmed, so " 1" takes the plural points word.
                values.add(
                    if (it == "1") {
                        "${it} ${dictionary.get("mobileapp_label_product_detail_point")}"
                    } else {
                        "${it} ${dictionary.get("mobileapp_label_product_detail_points")}"
                    }
                )
            }
        }
        quoteValue?.let {
            values.add(it)
        }
        quoteType?.let {
            values.add(it)
        }
        return values
    }

    private fun Product.isTitolari(): Boolean {
        // Regex.matches needs the whole trimmed string to match one of the alternatives, so
        // "FIDELITY" matches but "FIDELITY X" does not.
        typePromo?.let { type ->
            if (Regex("(CONADCARD)|(FIDELITY)|(CARTAINSIEME)|(FIDELITYDEM)|(CARTAINSIEMEDEM)").matches(type.trim())) {
                return true
            }
        }
        // When the product's own type is not a card type, any card-typed promotion price still
        // makes the product count as for owners.
        promotionPrices?.forEach { promotionPrice ->
            promotionPrice.typePromo?.let { type ->
                if (Regex("(CONADCARD)|(FIDELITY)|(CARTAINSIEME)|(FIDELITYDEM)|(CARTAINSIEMEDEM)").matches(type.trim())) {
                    return true
                }
            }
        }
        return false
    }

    private fun Product.isProductOfferExpired(): Boolean {
        // A null end date means the offer never counts as expired.
        return onOfferTo?.let { it <= System.currentTimeMillis() } ?: false
    }

    private fun Product.writeNxMValue(): String? {
        // Both parts must be non-empty. For example, mxnM "3" and mxnN "2" give "3X2".
        return if (mxnM.isNullOrEmpty().not() && mxnN.isNullOrEmpty().not()) {
            "${mxnM}X$mxnN"
        } else {
            null
        }
    }

    @DrawableRes
    private fun String?.getIconPromoImageResId(): Int? {
        // The match is exact and case-sensitive after trimming. Unknown and null types give no
        // icon.
        return this.normalizePromoType()?.let {
            when (it) {
                "CARTAINSIEMEDEM" -> R.drawable.cartainsiemedem
                "CARTAINSIEME" -> R.drawable.cartainsieme
                "FIDELITY" -> R.drawable.fidelity
                "FIDELITYDEM" -> R.drawable.fidelitydem
                "CONADCARD" -> R.drawable.titolariconadcard
                else -> null
            }
        }
    }

    private fun String?.isProductPricePromo(): Boolean {
        return this.normalizePromoType()?.let {
            "CONADCARD" == it ||
                "FIDELITY" == it ||
                "CARTAINSIEME" == it ||
                "FIDELITYDEM" == it ||
                "CARTAINSIEMEDEM" == it
        } ?: false
    }

    private fun String?.normalizePromoType(): String? {
        return this?.trim()
    }

    private fun getPriceNoteLongLabel(promoType: String?, dictionary: DictionaryWrapper): String {
        // Three of the card types share the generic owners label and the two DEM types have their
        // own. Any other type, including null, gets the "for everyone" text.
        return when (promoType?.trim()) {
            "CARTAINSIEMEDEM" ->
                dictionary.get(
                    "mobileapp_label_leaflet_reserved_for_owners_fidelity_dem"
                )
            "CARTAINSIEME" ->
                dictionary.get("mobileapp_label_leaflet_reserved_for_owners")
            "FIDELITY" ->
                dictionary.get("mobileapp_label_leaflet_reserved_for_owners")
            "FIDELITYDEM" ->
                dictionary.get(
                    "mobileapp_label_leaflet_reserved_for_owners_fidelity_only_dem"
                )
            "CONADCARD" ->
                dictionary.get("mobileapp_label_leaflet_reserved_for_owners")
            else -> dictionary.get("mobileapp_label_leaflet_for_everyone")
        }
    }

    /**
     * When mainMechanic is not supplied it defaults to an empty string. The other three values are
     * required.
     */
    data class InitDataBundle(
        val leafletId: String,
        val anacanId: String,
        val isLowFixed: Boolean,
        val mainMechanic: String = ""
    )
}
