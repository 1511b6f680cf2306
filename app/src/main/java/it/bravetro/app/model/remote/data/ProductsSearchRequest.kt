/*
 * Mutable JSON request holding EAN and variant code arrays, both empty rather than null by
 * default.
 */
package it.bravetro.app.model.remote.data

import com.fasterxml.jackson.annotation.JsonProperty

class ProductsSearchRequest {

    @JsonProperty("eanCodeList")
    var eanCodeList = arrayOf<String>()

    @JsonProperty("variantCodeList")
    var variantCodeList = arrayOf<String>()

}
