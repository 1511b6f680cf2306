/*
 * Derives coupon status flags from a CouponItem, turns a CouponItem into the CouponListItemUIState
 * that the coupon list shows, and builds mock coupons whose dates are relative to the current
 * time. In toUIState, the typology predicates decide the item type and can reject the coupon with
 * null. The arriving, expired, used and running-out flags pick a single CouponStateType. The usage
 * label, the e-commerce code bar, the date title (generateCouponTitle) and the trimmed value
 * (roundBy2DecimalValues) are then filled in from the same item. couponMockIndex is shared mutable
 * state that every mockCouponItem call reads and increments, so each mock gets a distinct coupon
 * key. It is declared before couponMockList, so it is already 0 when the list is built.
 */
package it.bravetro.app.view.couponing.extensions

import it.bravetro.app.commons.extensions.orZero
import it.bravetro.app.compose.state.CouponCodeBarUIState
import it.bravetro.app.constants.Cooperative
import it.bravetro.app.model.remote.data.CouponItem
import it.bravetro.app.model.remote.data.config.RemoteConfigModel
import it.bravetro.app.model.repository.getImageUrl
import it.bravetro.app.view.couponing.modelview.CouponListItemUIState
import it.bravetro.app.view.couponing.modelview.CouponStateType
import it.bravetro.app.view.utils.DateUtils
import it.bravetro.app.view.utils.toDateTime
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper
import java.util.Calendar
import kotlin.random.Random
import kotlin.random.nextLong
import timber.log.Timber

/**
 * Coupon Item Extensions
 */

var couponMockIndex: Int = 0

/**
 * Fourteen mock coupons are built once, when this file's top-level properties are initialized.
 * Their expired and arriving flags are fixed at that moment. Each entry consumes one
 * couponMockIndex value, so their target promotions end in 0 through 13 in list order.
 */
val couponMockList = listOf(
    mockCouponItem(
        ecommerceCouponCode = "12345",
        typologyCode = "CL",
        couponDescription = "Travel",
        isTravel = true,
        couponTutorialTitleOnline = "Travel tutorial title",
        couponTutorialDescriptionOnline = "Travel tutorial description",
        labelTermsAndConditions = "SCOPRI DI PIU"
    ),
    mockCouponItem(
        ecommerceCouponCode = "12345",
        typologyCode = "CL",
        couponDescription = "Offer not travel"

    ),
    mockCouponItem(
        ecommerceCouponCode = "12345",
        typologyCode = "CO",
        couponDescription = "Discount aem store fields not compiled",
        isTravel = true,
        couponTutorialTitleInStore = null,
        couponTutorialDescriptionInStore = null
    ),
    mockCouponItem(
        ecommerceCouponCode = "12345",
        typologyCode = "CO",
        couponDescription = "Discount aem online fields not compiled",
        couponTutorialTitleOnline = null,
        couponTutorialDescriptionOnline = null
    ),
    mockCouponItem(
        ecommerceCouponCode = "AKSJLKLJ1",
        couponDescription = "Discount with ecommerce code, active"
    ),
    mockCouponItem(
        ecommerceCouponCode = "12345",
        typologyCode = "CL",
        couponDescription = "Offer with ecommerce code, active"
    ),
    mockCouponItem(
        ecommerceCouponCode = "12345678901234567890123456789012345678901234567890123456789012345678901234567890",
        couponDescription = "Discount with ecommerce code, active, long code"
    ),
    mockCouponItem(
        ecommerceCouponCode = null,
        couponDescription = "Discount without ecommerce code, active"
    ),
    mockCouponItem(
        ecommerceCouponCode = "AKSJLKLJ1",
        runningOut = true,
        couponDescription = "Discount with ecommerce code, running out"
    ),
    mockCouponItem(
        ecommerceCouponCode = "AKSJLKLJ1",
        endDateRelative = +3,
        startDateRelative = +1,
        couponDescription = "Discount with ecommerce code, arriving"
    ),
    mockCouponItem(
        ecommerceCouponCode = "12345",
        typologyCode = "CL",
        endDateRelative = +3,
        startDateRelative = +1,
        couponDescription = "Offer with ecommerce code, arriving"
    ),
    mockCouponItem(
        ecommerceCouponCode = "12345",
        typologyCode = "CL",
        utilizationsCounter = 2,
        maxUtilizationsPermitted = 3,
        couponDescription = "Offer with ecommerce code, partially used"
    ),
    mockCouponItem(
        ecommerceCouponCode = "12345",
        typologyCode = "CL",
        utilizationsCounter = 3,
        maxUtilizationsPermitted = 3,
        couponDescription = "Offer with ecommerce code, used"
    ),
    mockCouponItem(
        ecommerceCouponCode = "12345",
        typologyCode = "CL",
        endDateRelative = -1,
        startDateRelative = -3,
        couponDescription = "Offer with ecommerce code, expired"
    )
)

/**
 * Joins the campaign code and the target promotion with an underscore, and toUIState uses the
 * result as idCoupon. For the first mock the key is "Mock Promotional Campaign Code_Mock
 * Promotional Target Promotion0".
 */
fun CouponItem.createCouponKey() = "${promotionalCampaignCode}_$promotionalTargetPromotion"

/**
 * Typology "CO" marks a discount and "CL" marks an offer. Any other code matches neither
 * predicate, and toUIState returns null for it.
 */
val CouponItem.isDiscount: Boolean
    get() = promotionTypologyCode == "CO"

val CouponItem.isOffer: Boolean
    get() = promotionTypologyCode == "CL"

/**
 * Null counters count as zero, and both counters must be non-zero. Worked cases: 3 of 3 is used, 4
 * of 3 is used, 2 of 3 is not, and 0 of 0 is not. toUIState reports this property, not the item's
 * stored used field.
 */
val CouponItem.isUsed: Boolean
    get() {
        return utilizationsCounter.orZero() >= maxUtilizationsPermitted.orZero() &&
            maxUtilizationsPermitted.orZero() != 0 && utilizationsCounter.orZero() != 0
    }

/**
 * Relies on the stored expired flag rather than comparing the dates with the clock. Whether the
 * coupon is still arriving is not considered here.
 */
val CouponItem.isActive: Boolean
    get() = !expired && !isUsed

val CouponItem.isNotActive: Boolean
    get() = !isActive

/**
 * True only for a coupon flagged as running out that is also neither expired nor used.
 */
val CouponItem.isActiveExpiring: Boolean
    get() = runningOut && isActive

/**
 * Needs a non-zero limit and a count strictly between 0 and the limit. So 2 of 3 is partial, while
 * 0 of 3, 3 of 3 and any count with limit 0 are not.
 */
val CouponItem.isPartiallyUsed: Boolean
    get() = maxUtilizationsPermitted.orZero() != 0
            && utilizationsCounter.orZero() > 0
            && utilizationsCounter.orZero() < maxUtilizationsPermitted.orZero()

/**
 * Round the coupon value by 2 decimal numbers
 */
private fun String.roundBy2DecimalValues(): String? {
    // Trying to round the values below the comma by two numbers
    if (contains(",")) {
        // Only text before the first comma and the part right after it are kept. With "12,5" the
        // result is "12,50", and with "12,345" it is "12,34", because extra digits are cut off,
        // not rounded up.
        val unrounded = split(",")
        var rounded = unrounded[0]
        val dec = unrounded[1]
        // The decimals "00" and "0" are dropped entirely, so "12,00" and "12,0" both become "12".
        if (dec != "00" && dec != "0") {
            if (dec.length == 1) {
                rounded += ",${dec}0"
            } else {
                rounded += ",${dec.substring(0, 2)}"
            }
        }
        // Values without a comma, such as "12.5" or "20", are returned unchanged.
        return rounded
    }
    return this
}

/**
 * Create the title phrase based on timestamps
 * @param couponItem
 * @param dictionary
 */
private fun generateCouponTitle(
    couponItem: CouponItem,
    dictionary: DictionaryWrapper,
    data: RemoteConfigModel
): String {
    // A null end date is treated as zero before formatting. The day-precision string is compared
    // as text with couponingForeverValidityDate, so the config value must use the same dd/MM/yyyy
    // pattern.
    val toDateTime = couponItem.promotionEndingDate.orZero().toDateTime()
    val endingDate = toDateTime.toString("dd/MM/yyyy")

    return if (endingDate == data.couponingForeverValidityDate) {
        dictionary.get("mobileapp_label_couponing_coupon_forever_valid")
    } else {
        // In every other case the title is a readable start–end range built by DateUtils, with
        // null dates passed as zero.
        DateUtils.getReadableFromToDateString(
            couponItem.promotionStartingDate.orZero(),
            couponItem.promotionEndingDate.orZero(),
            dictionary
        )
    }
}

/**
 * Returns null when the typology is neither discount nor offer. Otherwise every field of the list
 * item is filled, with labels taken from the dictionary and icons from remoteImages.
 */
fun CouponItem.toUIState(
    dictionary: DictionaryWrapper,
    remoteImages: DictionaryWrapper,
    config: RemoteConfigModel
): CouponListItemUIState? {
    // The order of the checks sets the priority. An arriving coupon shows ARRIVING even if it is
    // expired or used. Then any expired or used coupon shows EXPIRED, and only an active one that
    // is running out shows EXPIRING. For example, a coupon that is running out and fully used
    // becomes EXPIRED.
    val couponStateType = if (arriving == true) CouponStateType.ARRIVING
    else if (isNotActive) CouponStateType.EXPIRED
    else if (isActiveExpiring) CouponStateType.EXPIRING
    else CouponStateType.VALID

    // Only discounts carry couponCode as their EAN code. The labeled return@toUIState null leaves
    // the whole function, not just this expression.
    val couponType =
        if (isDiscount) CouponListItemUIState.DiscountType(
            label = dictionary.get("mobileapp_label_couponing_list_item_type_discount"),
            eanCode = couponCode
        )
        else if (isOffer) CouponListItemUIState.OfferType(
            label = dictionary.get("mobileapp_label_couponing_list_item_type_offer")
        )
        else return@toUIState null

    val numberOfUsages = utilizationsCounter.orZero()

    // The label is null when the counter is null or not above zero. With 2 uses out of 3 it reads
    // "2 / 3 " plus the many-times suffix. With 1 use and no limit it reads "1 " plus the
    // single-time suffix.
    val usage = if (utilizationsCounter.orZero() <= 0) null
    else {
        val suffix =
            dictionary.get(
                if (utilizationsCounter.orZero() > 1) {
                    "mobileapp_label_many_times"
                } else {
                    "mobileapp_label_single_time"
                }
            )

        if (maxUtilizationsPermitted.orZero() > 0) {
            "$utilizationsCounter / $maxUtilizationsPermitted $suffix"
        } else {
            "$utilizationsCounter $suffix"
        }
    }

    // The copyable code bar appears only when an e-commerce code exists, the coupon is active and
    // it is not arriving. ecommerceCouponCode itself is still passed to the UI state in every
    // case.
    val codeBar = if (ecommerceCouponCode != null) {
        if (isActive && arriving != true) ecommerceCouponCode
        else null
    } else null

    // termsAndConditionsLabel falls back to the dictionary's "more info" text whenever
    // labelTermsAndConditions is null or empty. The online tutorial icon becomes the travel icon
    // when travelCoupon is true, and travel defaults to false when that flag is null.
    // trackingState is the enum constant's name, for example "EXPIRING".
    return CouponListItemUIState(
        typeSpecification = couponType,
        idCoupon = this.createCouponKey(),
        usageNumber = numberOfUsages,
        usageNumberLabel = if (usage.isNullOrEmpty()) null else usage,
        tutorialSectionTitle = dictionary.get("mobileapp_label_coupon_detail_tutorial_section_title"),
        tutorialSectionStoreTitle = couponTutorialTitleInStore,
        tutorialSectionStoreDescription = couponTutorialDescriptionInStore,
        tutorialSectionStoreImageURL = remoteImages.getImageUrl("iconaCouponTutorialInStore"),
        tutorialSectionOnlineTitle = couponTutorialTitleOnline,
        tutorialSectionOnlineDescription = couponTutorialDescriptionOnline,
        tutorialSectionOnlineImageURL =
        if (travelCoupon == true) remoteImages.getImageUrl("iconaCouponTravel")
        else remoteImages.getImageUrl("iconaCouponTutorialOnline"),
        ecommerceCouponCode = ecommerceCouponCode,
        termsAndConditionsTitle = termsAndConditionsTitle,
        termsAndConditions = termsAndConditionsDescription,
        termsAndConditionsUrl = urlTermsAndConditions,
        termsAndConditionsLabel =
        if (labelTermsAndConditions.takeIf { !it.isNullOrEmpty() }.isNullOrEmpty())
            dictionary.get("mobileapp_label_couponing_detail_more_info")
        else
            labelTermsAndConditions,
        editorialContentTitle = mechanicsOfferTitle,
        editorialContentDescription = mechanicsOfferDescription,
        editorialContentImageUrl = urlMechanicsOfferImage,
        moreDetailUrl = urlMechanicsOfferDetail,
        imageUrl = urlCoverImage,
        // title
        title = generateCouponTitle(this, dictionary, config),
        description = couponDescription,
        state = couponStateType,
        bonusLabel = couponValue?.roundBy2DecimalValues(),
        bonusLabelUnit = couponUnit,
        couponCooperativeCode = couponCooperativeCode,
        trackingState = couponStateType.name,
        expired = expired,
        used = isUsed,
        ecommerceCouponBarState = if (codeBar == null) null else
            CouponCodeBarUIState(
                couponCode = codeBar,
                barLabel = dictionary.get("mobileapp_label_copy_coupon_code_bar")
            ),
        uuid = uuid,
        usedLabel = dictionary.get("mobileapp_label_used"),
        expiringLabel = dictionary.get("mobileapp_label_expiring"),
        arrivingLabel = dictionary.get("mobileapp_label_arriving"),
        moreDetailsLabel = dictionary.get("mobileapp_label_couponing_detail_cta"),
        travel = travelCoupon ?: false
    )
}

/**
 * Builds a complete CouponItem for previews and tests. Dates are given in days relative to now.
 * With the defaults, the coupon runs from yesterday to tomorrow, is a discount, and has 0 uses out
 * of 1, so it ends up VALID. Every call increments couponMockIndex.
 */
fun mockCouponItem(
    ecommerceCouponCode: String? = "1234567890",
    typologyCode: String = "CO",
    endDateRelative: Int = +1,
    startDateRelative: Int = -1,
    utilizationsCounter: Int = 0,
    maxUtilizationsPermitted: Int = 1,
    runningOut: Boolean = false,
    couponDescription: String = "Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor " +
                    "incididunt ut labore et dolore magna aliqua. Ut enim ad minim veniam, quis " +
                    "nostrud exercitation ullamco laboris nisi ut aliquip ex ea commodo consequat. " +
                    "Duis aute irure dolor in reprehenderit in voluptate velit esse cillum dolore " +
                    "eu fugiat nulla pariatur. Excepteur sint occaecat cupidatat non proident, " +
                    "sunt in culpa qui officia deserunt mollit anim id est laborum.",
    isTravel: Boolean = false,
    couponTutorialTitleInStore: String? = "In Negozio",
    couponTutorialDescriptionInStore: String? = "Mostra in cass il codice a barre che trovi qui sopra.",
    couponTutorialTitleOnline: String? = "Spesa online",
    couponTutorialDescriptionOnline: String? = "Copia e incolla il codice qui sotto prima di effettuare il pagamento della tua spesa online.",
    labelTermsAndConditions: String? =  null
): CouponItem {
    // Each relative offset is added to a fresh calendar. For example, startDateRelative +1 puts
    // the start one day after the moment of the call.
    val start = Calendar.getInstance().also { it.add(Calendar.DAY_OF_MONTH, startDateRelative) }
        .timeInMillis
    val end = Calendar.getInstance().also { it.add(Calendar.DAY_OF_MONTH, endDateRelative) }
        .timeInMillis
    // "now" is read after start and end are computed, so an offset of 0 makes now fall a few
    // milliseconds past that date.
    val now = Calendar.getInstance().timeInMillis
    // A coupon ending yesterday (endDateRelative -1) is expired, and one starting tomorrow
    // (startDateRelative +1) is arriving.
    val isExpired = now > end
    val isArriving = now < start

    // Logs the computed timestamps and flags at debug level, one line per value, for every mock
    // that is created.
    Timber.d("  start : $start")
    Timber.d("  end   : $end")
    Timber.d("  now   : $now")
    Timber.d("expired : $isExpired")
    Timber.d("arriving: $isArriving")

    // The random coupon code falls in an inclusive range, so it has 11 or 12 digits. nextInt(1,
    // 50) excludes 50, so the value is 1 to 49 percent. The postfix couponMockIndex++ uses the
    // current index and then advances it. used is stored as counter >= limit, so the defaults give
    // false and 3 of 3 gives true.
    return CouponItem(
        couponCode = Random.nextLong(10000000000..999999999999).toString(),
        couponDescription = "$couponDescription Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua. Ut enim ad minim veniam, quis nostrud exercitation ullamco laboris nisi ut aliquip ex ea commodo consequat. Duis aute irure dolor in reprehenderit in voluptate velit esse cillum dolore eu fugiat nulla pariatur. Excepteur sint occaecat cupidatat non proident, sunt in culpa qui officia deserunt mollit anim id est laborum.",
        couponTutorialDescriptionInStore = couponTutorialDescriptionInStore,
        couponTutorialTitleInStore = couponTutorialTitleInStore,
        couponTutorialDescriptionOnline = couponTutorialDescriptionOnline,
        couponTutorialTitleOnline = couponTutorialTitleOnline,
        couponUnit = "%",
        couponValue = Random.nextInt(1, 50).toString(),
        couponCooperativeCode = Cooperative.PAC.code,
        ecommerceCouponCode = ecommerceCouponCode,
        expired = isExpired,
        mechanicsOfferDescription = "Mock Mechanics Offer Description",
        mechanicsOfferTitle = "Mock Mechanics Offer Title",
        promotionEndingDate = end,
        promotionStartingDate = start,
        promotionTypologyCode = typologyCode,
        promotionalCampaignCode = "Mock Promotional Campaign Code",
        promotionalTargetPromotion = "Mock Promotional Target Promotion${couponMockIndex++}",
        runningOut = runningOut,
        termsAndConditionsDescription = "L’offerta è utilizzabile solo ed esclusivamente nei punti vendita Spesaviva delle province di AP, AQ, BA, BT, BR, CB, CH, FG, FM, IS, LE, MC, MT, PE, PZ, TA, TE associati a Spesaviva Centro. \nIl coupon può essere utilizzato una sola volta. È utlizzabile solo dai possessori della Carta Insieme. Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua. Ut enim ad minim veniam, quis nostrud exercitation ullamco laboris nisi ut aliquip ex ea commodo consequat. Duis aute irure dolor in reprehenderit in voluptate velit esse cillum dolore eu fugiat nulla pariatur. Excepteur sint occaecat cupidatat non proident, sunt in culpa qui officia deserunt mollit anim.",
        termsAndConditionsTitle = "TERMINI E CONDIZIONI",
        urlTermsAndConditions = "http://example.com/termsandconditions",
        labelTermsAndConditions = labelTermsAndConditions,
        urlCoverImage = "https://picsum.photos/350/120",
        urlMechanicsOfferDetail = "http://example.com/mechanicsofferdetail",
        urlMechanicsOfferImage = "http://example.com/mechanicsofferimage",
        used = utilizationsCounter >= maxUtilizationsPermitted,
        utilizationsCounter = utilizationsCounter,
        maxUtilizationsPermitted = maxUtilizationsPermitted,
        arriving = isArriving,
        travelCoupon = isTravel
    )
}
