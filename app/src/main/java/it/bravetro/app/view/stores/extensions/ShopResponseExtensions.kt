/*
 * Extension helpers that turn a ShopResponse into display data: an address string, a distance, a
 * distance-and-time label, a shop category, an open/closed label and a card-service flag. The
 * label helper builds on the distance helper, which gives kilometres from the shop's position.
 */
package it.bravetro.app.view.stores.extensions

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.SphericalUtil
import it.bravetro.app.model.remote.data.ShopResponse
import it.bravetro.app.model.remote.data.config.RemoteConfigModel
import it.bravetro.app.model.repository.GeolocationResult
import it.bravetro.app.model.remote.data.isOpen
import it.bravetro.app.view.utils.DistanceUtils
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * The address comes first with its separator, then postal code and municipality; e.g. address "Via
 * X", postal " 20100 ", "Milano", newLine false, addComma true gives "Via X, 20100, Milano".
 */
fun ShopResponse.getFormattedAddress(
    newLine: Boolean = true,
    addComma: Boolean = false
): String {

    var res = ""

    // A null address drops its separator too, so the result starts directly with the postal part.
    res += address?.plus(if (newLine) {
        if (addComma) {
            ",\n"
        } else {
            "\n"
        }
    } else {
        if (addComma) {
            ", "
        } else {
            " "
        }
    }) ?: ""

    // Null parts are skipped; if both are null the result ends with the address separator.
    res += listOfNotNull(postalCode?.trim(), municipalityName)
        .joinToString(if (addComma) {
            ", "
        } else {
            " "
        })

    return res
}

/**
 * SphericalUtil gives metres, so dividing by 1000 yields kilometres; -1 marks a missing user
 * position.
 */
fun ShopResponse.getDistanceFromPosition(position: LatLng?): Float{
    return if(position != null){
        SphericalUtil.computeDistanceBetween( this.position, position).toFloat() / 1000
    } else {
        -1f
    }
}

fun ShopResponse.getDistanceAndTimeLabelFromPosition(
    geolocationResult: GeolocationResult,
    noGeoLabel: String = ""
): String{
    if(geolocationResult !is GeolocationResult.Available){
        return noGeoLabel
    }
    val distance = getDistanceFromPosition(geolocationResult.position)

    // Travel time is truncated, not rounded: 3.7 km gives 7.4, shown as "(7 min)".
    val distanceLabel = DistanceUtils.convertToDistanceLabel(distance)
    // Estimated travel time: two minutes per kilometre
    val timeLabel = "(${BigDecimal((distance * 2).toString()).setScale(0, RoundingMode.DOWN).intValueExact()} min)"

    return "$distanceLabel $timeLabel"
}

fun ShopResponse.getShopTypeSync(config: RemoteConfigModel): ShopType {
    val storeSpecialSignboards = config.storeSpecialSignboards

    val signboardDescription = signboardDescription?.lowercase()

    // Matching is case-insensitive and the first matching category wins; a null description falls
    // through to Default.
    return when (signboardDescription) {
        in (storeSpecialSignboards?.pharmacy?.keys ?: listOf()).map { it.lowercase() } ->
            ShopType.Pharmacy
        in (storeSpecialSignboards?.optician?.keys ?: listOf()).map { it.lowercase() } ->
            ShopType.Optician
        in (storeSpecialSignboards?.gasStation?.keys ?: listOf()).map { it.lowercase() } ->
            ShopType.GasStation
        in (storeSpecialSignboards?.petStore?.keys ?: listOf()).map { it.lowercase() } ->
            ShopType.PetStore
        else ->
            ShopType.Default
    }
}

fun ShopResponse.getStoreDetailStatusLabel(dictionary: DictionaryWrapper): String {
    // isOpen is nullable; an unknown state yields an empty label.
    return when (isOpen) {
        true -> {
            dictionary.get("mobileapp_label_store_detail_now_opened")
        }
        false -> {
            dictionary.get("mobileapp_label_store_detail_now_closed")
        }
        else -> {
            ""
        }
    }
}

fun ShopResponse?.canEmitTogetherCard(config: RemoteConfigModel): Boolean{
    // A null receiver or empty service list gives false; a null card id is compared as "".
    return (this?.serviceList ?: listOf()).any { serviceResponse ->
        (config.dematerializationCardId ?: "") == serviceResponse.serviceId
    }
}
