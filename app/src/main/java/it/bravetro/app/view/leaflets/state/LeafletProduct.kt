/*
 * Models the product cards of a leaflet screen as a sealed hierarchy with two data variants,
 * Aggregator and Default, which share one set of promotion and pricing properties. Each variant
 * overrides the open properties and passes only uuid up, so the base class's promotion checks read
 * the variant's values through the overridden getters. Default also works out favourite state and
 * its heart icon from lsfInfo.
 */
package it.bravetro.app.view.leaflets.state

import it.bravetro.app.R
import it.bravetro.app.model.remote.data.LeafletFavoriteProductLSFInfo

/**
 * fallbackImage is not open, so every variant reports the generic product drawable. Both variants
 * narrow pricesList to DoublePrices and make uuid, eanCode and variantCode non-null.
 */
sealed class LeafletProduct(
  open val uuid: String?,
  open val eanCode: String? = "",
  open val variantCode: String? = "",
  open val backgroundColor: Int = R.color.grey_scale_lightmedium,
  open val name: String? = null,
  open val imageUrl: String? = null,
  val fallbackImage: Int = R.drawable.icona_prodotto_generico_resized,
  open val mechanicalList: List<ProductMechanicalItem>? = null,
  open val percentageDiscount: String? = null,
  open val pricesList: LeafletProductDetailPrices? = null,
  open val ctaIconResId: Int? = null,
  open val promoImageResId: Int? = null,
  open val isPersonalized: Boolean? = null,
  open val valuePromotionPoints: String? = null,
  open val mechanicalPromotion: String? = null,
  open val mechanicalPromotion2: String? = null,
  open val endPrice: Double? = null,
  open val startPrice: Double? = null,
  open val supplier: String? = null,
  open val categoryCode: String? = null,
  open val typePromo: String? = null,
  open val onOfferTo: Long? = null,
  open val percentagePromotionValue: String? = null,
  open val forEveryoneLabel: String? = null,
  open val isTooltipProduct: Boolean = false,
) {

  /**
   * This is true only when valuePromotionPoints is non-null and non-empty and neither mechanic
   * equals "Bollini". For example, with points "200" and mechanicalPromotion "Bollini", this
   * returns false and isDiscountBollini returns true.
   */
  fun isDiscountPoints(): Boolean = valuePromotionPoints?.isNotEmpty() == true &&
    mechanicalPromotion != "Bollini" && mechanicalPromotion2 != "Bollini"

  /**
   * This checks only that both prices are present and never compares them. Its result does not
   * depend on the two points checks, so a product can pass more than one check at once.
   */
  fun isDiscountPercentage(): Boolean = endPrice != null && startPrice != null

  /**
   * Either mechanic slot can trigger this check, so the value may sit in mechanicalPromotion2
   * alone.
   */
  fun isDiscountBollini(): Boolean = mechanicalPromotion == "Bollini" || mechanicalPromotion2 == "Bollini"

  /**
   * This variant groups variants under one card. Its CTA defaults to the go-to icon, and
   * aggregateProducts is typed as LeafletProduct, so it may hold either variant.
   */
  data class Aggregator(
    override val uuid: String,
    override val eanCode: String,
    override val variantCode: String,
    override val backgroundColor: Int = R.color.grey_scale_lightmedium,
    override val name: String? = null,
    override val imageUrl: String? = null,
    override val mechanicalList: List<ProductMechanicalItem>? = null,
    override val percentageDiscount: String? = null,
    override val pricesList: LeafletProductDetailPrices.DoublePrices? = null,
    override val ctaIconResId: Int? = R.drawable.ic_go_to_orange,
    val nVariantsLabel: String? = null,
    val aggregateProducts: List<LeafletProduct>? = null,
    override val promoImageResId: Int? = null,
    override val isPersonalized: Boolean? = null,
    override val valuePromotionPoints: String? = null,
    override val mechanicalPromotion: String? = null,
    override val mechanicalPromotion2: String? = null,
    override val endPrice: Double? = null,
    override val startPrice: Double? = null,
    override val supplier: String? = null,
    override val categoryCode: String? = null,
    override val typePromo: String? = null,
    override val onOfferTo: Long? = null,
    override val percentagePromotionValue: String? = null,
    override val forEveryoneLabel: String? = null,
  ) : LeafletProduct(uuid = uuid)

  /**
   * The order of parameters matters, because isFavorite's default reads lsfInfo and ctaIconResId's
   * default reads isFavorite. With lsfInfo non-null and no other values given, the card shows the
   * selected heart. A caller may still pass isFavorite or ctaIconResId explicitly and override
   * this.
   */
  data class Default(
    override val uuid: String,
    override val eanCode: String,
    override val variantCode: String,
    override val backgroundColor: Int = R.color.grey_scale_lightmedium,
    override val name: String? = null,
    override val imageUrl: String? = null,
    override val mechanicalList: List<ProductMechanicalItem>? = null,
    override val percentageDiscount: String? = null,
    override val pricesList: LeafletProductDetailPrices.DoublePrices? = null,
    override val promoImageResId: Int? = null,
    override val isPersonalized: Boolean? = null,
    val isExpiredLabel: String? = null,
    override val valuePromotionPoints: String? = null,
    override val mechanicalPromotion: String? = null,
    override val mechanicalPromotion2: String? = null,
    override val endPrice: Double? = null,
    override val startPrice: Double? = null,
    override val supplier: String? = null,
    override val categoryCode: String? = null,
    override val typePromo: String? = null,
    override val onOfferTo: Long? = null,
    override val percentagePromotionValue: String? = null,
    override val forEveryoneLabel: String? = null,
    override val isTooltipProduct: Boolean = false,
    val lsfInfo: LeafletFavoriteProductLSFInfo? = null,
    val isFavorite: Boolean = lsfInfo != null,
    override val ctaIconResId: Int? =
      if (isFavorite) R.drawable.ic_heart_orange_selected else R.drawable.ic_heart_orange_unselected,
  ) : LeafletProduct(uuid = uuid)
}
