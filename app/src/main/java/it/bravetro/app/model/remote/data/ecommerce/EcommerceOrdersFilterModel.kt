/*
 * Parcelable filter settings that turn raw JSON id strings into EcommerceOrder.Time values by
 * comparing them with each constant's id.
 */
package it.bravetro.app.model.remote.data.ecommerce

import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.parcelize.Parcelize

@Parcelize
data class EcommerceOrdersFilterModel(
    @JsonProperty("id") private val id: List<String>? = null,
    @JsonProperty("defaultId") private val defaultId: String? = null,
) : Parcelable {

    /**
     * Keeps input order and duplicates. A null id list gives an empty result.
     */
    fun getFilters(): List<EcommerceOrder.Time> {
        val ids = id ?: emptyList<String>()
        // Ids that match no known time filter are skipped
        return ids.mapNotNull { filterId ->
            EcommerceOrder.Time.values().find { it.id == filterId }
        }
    }

    /**
     * A null or unmatched defaultId falls back to ALL.
     */
    fun getDefaultFilter(): EcommerceOrder.Time {
        return EcommerceOrder.Time.values().find { it.id == defaultId } ?: EcommerceOrder.Time.ALL
    }
}
