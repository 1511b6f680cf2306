/*
 * JSON request body with optional EAN code and variant code lists, each null unless supplied.
 */
package it.bravetro.app.model.remote.data

import com.fasterxml.jackson.annotation.JsonProperty

data class ProductsSearchPostRequest(@JsonProperty("eanCodeList") val eanCodeList: List<String>? = null,
                                     @JsonProperty("variantCodeList") val variantCodeList: List<String>? = null)
