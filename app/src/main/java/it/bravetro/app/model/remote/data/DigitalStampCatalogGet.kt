/*
 * Defines the JSON shapes, mapped with Jackson, for fetching a digital stamp catalog: a request
 * naming an optional collection, and a response holding catalog properties and a list of prizes.
 * Each prize implements ClaimableWithBarcodes. It derives its available claim modes from its
 * barcode and cost fields. It also formats its extra-cash amount for display. All fields default
 * to null when absent, except rules, which has no default.
 */
package it.bravetro.app.model.remote.data

import com.fasterxml.jackson.annotation.JsonProperty
import it.bravetro.app.commons.extensions.orZero
import it.bravetro.app.utils.StringUtils
import it.bravetro.app.utils.formatInCurrencyWithoutEuro
import it.bravetro.app.view.rewardbarcode.state.ClaimableWithBarcodes
import java.util.UUID

sealed interface DigitalStampCatalogGet {
    data class Request(
        @JsonProperty("collection")
        val collection: String? = null
    )

    data class CatalogProperties(
        @JsonProperty("name")
        val name: String? = null,
        @JsonProperty("title")
        val title: String? = null,
        @JsonProperty("image")
        val image: String? = null,
        @JsonProperty("initiativeCode")
        val initiativeCode: String? = null,
        @JsonProperty("description")
        val description: String? = null,
        @JsonProperty("urlDiscoverMore")
        val urlDiscoverMore: String? = null,
        @JsonProperty("visible")
        val visible: Boolean? = null,
        @JsonProperty("valid")
        val valid: Boolean? = null,
        @JsonProperty("path")
        val path: String? = null,
        @JsonProperty("visibilityFrom")
        val visibilityFrom: Long? = null,
        @JsonProperty("visibilityTo")
        val visibilityTo: Long? = null,
        @JsonProperty("validityFrom")
        val validityFrom: Long? = null,
        @JsonProperty("validityTo")
        val validityTo: Long? = null,
        @JsonProperty("rules")
        val rules: List<RulesDigitalStamp>
    )

    data class RulesDigitalStamp(
        @JsonProperty("title")
        val title: String? = null,
        @JsonProperty("description")
        val description: String? = null,
        @JsonProperty("coop")
        val coop: String? = null
    )

    /**
     * The only member that implements the sealed interface; prizes falls back to an empty list
     * when the field is absent.
     */
    data class Response(
        @JsonProperty("properties")
        val properties: CatalogProperties? = null,
        @JsonProperty("prizes")
        val prizes: List<CatalogPrize>? = emptyList()
    ) : DigitalStampCatalogGet, GenericResponse()

    data class CatalogPrize(
        @JsonProperty("name")
        val name: String? = null,
        @JsonProperty("description")
        val description: String? = null,
        @JsonProperty("bollini")
        val bollini: Long? = null,
        @JsonProperty("plusEuro")
        val plusEuro: String? = null,
        @JsonProperty("prizeImages")
        val prizeImages: List<String>? = null,
        @JsonProperty("path")
        val path: String? = null,
        @JsonProperty("miPremio")
        val miPremio: Long? = null,
        @JsonProperty("ean1")
        val ean1: String? = null,
        @JsonProperty("ean2")
        val ean2: String? = null
    ) : ClaimableWithBarcodes {
        // Declared in the body, so it is generated per instance rather than read from JSON, and it
        // is left out of equals, hashCode and copy; a copied prize gets a new id.
        val uuid: String = UUID.randomUUID().toString()

        // Built once on first access; Points always comes before PointsAndCash, and the list is
        // empty when neither mode qualifies.
        override val claimModes: List<ClaimableWithBarcodes.ClaimMode> by lazy {
            buildList {
                // miPremio must be strictly positive, so a prize with miPremio 0 offers no
                // points-only mode.
                if (miPremio != null && miPremio > 0 && !ean2.isNullOrEmpty()) {
                    add(ClaimableWithBarcodes.ClaimMode.Points(ean2, miPremio.toInt()))
                }

                // Unlike miPremio, bollini may be zero here; plusEuro "+5.90€" cleans to "5.90"
                // and parses to 5.9.
                if (bollini != null && plusEuro != null && !ean1.isNullOrEmpty()) {
                    add(ClaimableWithBarcodes.ClaimMode.PointsAndCash(ean1, bollini.toInt(), plusEuro.priceToDouble()))
                }
            }
        }

        // Uses the same price parsing as the claim modes and is computed only once.
        val plusEuroString: String by lazy { plusEuro?.priceToDouble().formatInCurrencyWithoutEuro() }

        // Strips spaces, plus sign and euro symbol before parsing; unparsable values become 0
        private fun String.priceToDouble() =
            StringUtils.replaceMany(this, " " to "", "+" to "", "€" to "").toDoubleOrNull().orZero()
    }
}
