/*
 * Wraps a single mutable anacanId that Jackson writes under the "anacanId" key, also Parcelable.
 */
package it.bravetro.app.model.remote.data

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.parcelize.Parcelize

@Parcelize
data class ShopResponseAnacanIdPutRequest(
    @JsonProperty("anacanId")
    var anacanId: String? = null
): Parcelable
