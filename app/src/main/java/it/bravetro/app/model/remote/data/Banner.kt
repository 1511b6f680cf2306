/*
 * Holds one banner's title, subtitle, description, image URL and link URL as read from JSON, with
 * every field nullable.
 */
package it.bravetro.app.model.remote.data

import com.fasterxml.jackson.annotation.JsonProperty

data class Banner constructor(
    @JsonProperty("description")
    var description: String?,
    @JsonProperty("imageUrl")
    var imageUrl: String?,
    @JsonProperty("subTitle")
    var subTitle: String?,
    @JsonProperty("title")
    var title: String?,
    @JsonProperty("url")
    var url: String?
)
