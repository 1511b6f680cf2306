/*
 * Wraps a shop response as a store-locator row, either a default row or a school-books booking
 * row. Display fields are getters over the wrapped store, so each read reflects the current store
 * and null fields become empty strings. The specialized-services list is built once, when the row
 * is created.
 */
package it.bravetro.app.view.storelocator.modelview

import com.google.android.gms.maps.model.LatLng
import it.bravetro.app.model.remote.data.ShopResponse
import it.bravetro.app.model.remote.data.formattedTodaySchedule
import it.bravetro.app.model.remote.data.isOpen
import it.bravetro.app.view.stores.extensions.ShopType
import it.bravetro.app.view.stores.extensions.getFormattedAddress
import it.bravetro.app.view.stores.modelview.StoreItemSpecializedServiceModelView
import it.bravetro.app.view.stores.util.StoreImageUrlUtils

sealed class StoreLocatorItemModelView(
    open val store: ShopResponse,
    open val type: ShopType? = null,
    open val distanceLabel: String? = "",
    // Only services that link to a portal are listed
    val specializedServicesList: List<StoreItemSpecializedServiceModelView> =
        (store.serviceList ?: emptyList()).filter {
            !it.portalUrl.isNullOrEmpty()
        }.map {
            StoreItemSpecializedServiceModelView(
                label = it?.label ?: "",
                minifiedImageUrl = StoreImageUrlUtils.createMinifiedImageUrlFromImageUrl(
                    it?.imagePath ?: ""
                ),
                id = it.serviceId
            )
        },
    open val canEmitTogetherCard: Boolean? = null,
    open val isSelected: Boolean = false,
    open val fromGeolocation: Boolean = false,
) {
    // These getters read the store property, which subclasses override, so they see the subclass's
    // value.
    val id: String get() = store.anacanId ?: ""
    val idCooperative: String get() = store.cooperativeCode ?: ""
    val name: String get() = store.signboardDescription ?: ""
    val address: String get() = store.getFormattedAddress(newLine = true)
    val position: LatLng get() = store.position
    val todaySchedule: String? get() = store.formattedTodaySchedule()
    val isOpen: Boolean? get() = store.isOpen
    // Only store, type, distance label and the geolocation flag go to the parent.
    // canEmitTogetherCard and isSelected are overriding properties here, so reads still return the
    // values given to this class.
    data class Default(
        override val store: ShopResponse,
        override val type: ShopType,
        override val distanceLabel: String,
        val showArrow: Boolean = true,
        override val canEmitTogetherCard: Boolean? = null,
        override val isSelected: Boolean = false,
        override val fromGeolocation: Boolean = false,
    ) : StoreLocatorItemModelView(store, type, distanceLabel,fromGeolocation = fromGeolocation)

    data class SchoolBooksBooking(
        override val store: ShopResponse,
        override val type: ShopType,
        override val distanceLabel: String,
        val ctaLabel: String,
        override val isSelected: Boolean = false,
    ) : StoreLocatorItemModelView(store, type, distanceLabel) {
        /**
         * Has no null fallback beyond the empty string, so callers cannot tell a missing URL from
         * a blank one.
         */
        val portalUrl: String get() = store.schoolBooksPortalUrl ?: ""
        val hasServiceEnabled: Boolean get() = store.hasSchoolBooksBookingService
    }
}
