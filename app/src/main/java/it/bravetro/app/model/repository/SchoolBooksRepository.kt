/*
 * Fetches school-books shops near a map point and the school-books info text from the network
 * provider. A null shop list becomes an empty list and a null description becomes an empty string.
 */
package it.bravetro.app.model.repository

import com.google.android.gms.maps.model.LatLng

import it.bravetro.app.model.remote.NetworkProvider
import it.bravetro.app.model.remote.data.ShopResponse

import javax.inject.Inject

class SchoolBooksRepository @Inject constructor(
    private val networkProvider: NetworkProvider
) {

    suspend fun getStoreListFromPosition(point: LatLng, radius: Int): List<ShopResponse> =
        networkProvider.performSchoolBooksShopSearchGetSuspend(point.latitude.toString(), point.longitude.toString(), radius.toString()).shopList ?: emptyList()

    suspend fun getSchoolBooksInfoDescriptionSuspend(): String =
        networkProvider.performSchoolBooksInfoDescriptionGetSuspend().description ?: ""
}
