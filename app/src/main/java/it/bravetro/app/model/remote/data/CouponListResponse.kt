/*
 * Coupon list response that adds a warning code, a cluster and the coupons to what GenericResponse
 * carries.
 */
package it.bravetro.app.model.remote.data

import com.fasterxml.jackson.annotation.JsonProperty

data class CouponListResponse(
    @param:JsonProperty("warningCode") val warningCode: String? = null,
    @param:JsonProperty("cluster") val cluster: String? = null,
    @param:JsonProperty("coupons") val coupons: List<CouponItem>? = null,
) : GenericResponse()
