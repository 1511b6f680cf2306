package it.bravetro.app.model.remote.data.ecommerce

import com.google.gson.annotations.SerializedName

/**
 * The product of an order entry. A missing field stays null.
 */
data class Product(
    @SerializedName("calculatedBassiEFissi") val calculatedBassiEFissi: Boolean? = null,
    @SerializedName("descrizioneArticoloDigital") val descrizioneArticoloDigital: String? = null
)
