/*
 * Parcelable, Jackson-bound triple of nullable codes; its properties are var, so later changes
 * alter equals and hashCode results.
 */
package it.bravetro.app.model.remote.data.config

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.parcelize.Parcelize

@Parcelize
data class CategoryConfigItem(
    @JsonProperty("categoryCode") var categoryCode: String? = null,
    @JsonProperty("subCategoryCode") var subCategoryCode: String? = null,
    @JsonProperty("subCategoryLeafCode") var subCategoryLeafCode: String? = null
) : Parcelable
