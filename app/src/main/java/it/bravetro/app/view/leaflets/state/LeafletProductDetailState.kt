/*
 * Holds the immutable data a leaflet product detail is built from. Only uuid is required. Every
 * other field defaults to null, false, an empty SinglePrice or a generic product drawable, so a
 * state can be built from partial data.
 */
package it.bravetro.app.view.leaflets.state

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Stable
import it.bravetro.app.R

@Stable
data class LeafletProductDetailState(
    val uuid: String,
    val eanCode: String? = null,
    val productImageUrl: String? = null,
    val productName: String? = null,
    val productDescription: String? = null,
    val promotionTypes: List<String>? = null,
    val discountPercentage: String? = null,
    @DrawableRes val promoTypeImageResId: Int? = null,
    val prices: LeafletProductDetailPrices = LeafletProductDetailPrices.SinglePrice(),
    val mechanicalPromotionUrl: String? = null,
    val mechanicalPromotion2Url: String? = null,
    val promotionValidityLabel: String? = null,
    val promoLabel: String? = null,
    val promoDiscountLabel: String? = null,
    val otherwiseLabel: String? = null,
    @DrawableRes val fallbackImage: Int = R.drawable.icona_prodotto_generico_resized,
    val isTitolari: Boolean = false,
    val isPersonalized: Boolean = false,
    val chosenForYouLabel: String? = null,
)
