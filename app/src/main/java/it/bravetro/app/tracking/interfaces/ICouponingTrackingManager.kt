/*
 * Interface whose default methods track coupon interactions, so implementers inherit them without
 * overriding. putCouponData is a member extension, so it can be called only within an
 * implementer's scope. It fills a map that trackAction_TapCopyEcommerceCode then extends with the
 * section name and sends.
 */
package it.bravetro.app.tracking.interfaces

import it.bravetro.app.tracking.TrackingManager

interface ICouponingTrackingManager {
    //
    // Common
    //
    fun MutableMap<String, String>.putCouponData(
        type: String,
        state: String,
        code: String,
        eanCode: String?,
        cooperativeCode: String,
        digitalPromocode: String?,
        isTravel: Boolean = false
    ) {
        // Any type other than the two known values leaves TipoBuono as an empty string.
        var couponType = ""
        when (type) {
            "coupon_discount" -> couponType = "Coupon"
            "coupon_offer" -> couponType = "Cluster"
        }
        // Every state other than EXPIRING, VALID included, maps to NonInScadenza.
        val couponState = if (state == "EXPIRING") "InScadenza" else "NonInScadenza"
        val eanCodeValue = if (eanCode.isNullOrEmpty()) "NULL" else eanCode

        this["TipoBuono"] = couponType
        this["StatoBuono"] = couponState
        // A null or empty EAN becomes the literal "NULL", so code "123" with no EAN gives
        // "123_NULL".
        this["IDBuono"] = "${code}_${eanCodeValue}"
        this["IDCooperativa"] = cooperativeCode

        // The promo code is tracked only for coupons that can still be used
        digitalPromocode?.let {
            if (state == "EXPIRING" || state == "VALID") {
                this["PromocodeDigitale"] = digitalPromocode
            }
        }

        // The key is set only when isTravel is true, so false leaves no entry.
        if (isTravel) {
            this["Tipologia Coupon"] = "Travel"
        }
    }



    //
    // Manage Action
    //
    fun trackAction_TapCopyEcommerceCode(type: String, state: String, code: String, eanCode: String?, nomeSezione: String, cooperativeCode: String, digitalPromocode: String, fromDetail: Boolean = false, isTravel: Boolean) {
        // fromDetail picks the detail-page action name over the coupon-card one.
        val action = if (fromDetail) "CopiaPromocode_DettaglioBuono" else "CopiaPromocode_CardBuono"

        val trackingMap = HashMap<String, String>()
        trackingMap.putCouponData(type, state, code, eanCode, cooperativeCode, digitalPromocode, isTravel)
        trackingMap["NomeSezione"] = nomeSezione


        TrackingManager.trackAction(action, trackingMap)
    }
}
