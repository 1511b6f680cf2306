package it.bravetro.app.model.repository

import it.bravetro.app.model.remote.data.CouponListResponse
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import timber.log.Timber

// A decoding failure is logged and yields null instead of propagating
private suspend fun CouponingRepository.fetchFallbackCoupons(couponsKey: String): CouponListResponse? =
    CouponListDecodingFlow(dataStore.stringFlow(couponsKey), false, dataStore).catch {
        Timber.d(it)
        // Emitting null gives first() a value, so a failed decode returns null instead of
        // throwing.
        emit(null)
    }.first()
