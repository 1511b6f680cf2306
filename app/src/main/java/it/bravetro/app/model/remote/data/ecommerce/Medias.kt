/*
 * Gson-mapped media record with its file name, format, media type, CDN URL and last-update value,
 * all kept as strings.
 */
package it.bravetro.app.model.remote.data.ecommerce

import com.google.gson.annotations.SerializedName

/**
 * The last-update value stays raw text, because nothing here parses it as a date.
 */
data class Medias(
    @SerializedName("dataUltimoAggiornamento") val dataUltimoAggiornamento: String? = null,
    @SerializedName("formato") val formato: String? = null,
    @SerializedName("nomeFile") val nomeFile: String? = null,
    @SerializedName("tipoMedia") val tipoMedia: String? = null,
    @SerializedName("urlCdn") val urlCdn: String? = null
)
