/*
 * Models a gift entry that Jackson decodes into one of two shapes, chosen by the JSON "type"
 * value: "priority" gives Priority and "other" gives Other. The sealed base exposes id, type,
 * title and uri on both, so callers can read these without knowing the subtype and use a `when` to
 * reach fields specific to each subtype.
 */
package it.bravetro.app.model.remote.data

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonSubTypes
import com.fasterxml.jackson.annotation.JsonTypeInfo

@JsonTypeInfo(
    use = JsonTypeInfo.Id.NAME,
    include = JsonTypeInfo.As.PROPERTY,
    property = "type"
)
/**
 * Each name maps one "type" value to a subclass, so {"type":"other","icon":"x"} decodes as Other;
 * a new subclass also needs an entry here.
 */
@JsonSubTypes(
    JsonSubTypes.Type(name = "priority", value = GiftGetItem.Priority::class),
    JsonSubTypes.Type(name = "other", value = GiftGetItem.Other::class),
)
sealed class GiftGetItem {
    abstract val id: String?
    abstract val type: String?
    abstract val title: String?
    abstract val uri: String?

    data class Priority(
        @JsonProperty("id")
        override val id: String? = null,

        @JsonProperty("type")
        override val type: String? = null,

        @JsonProperty("title")
        override val title: String? = null,

        @JsonProperty("uri")
        override val uri: String? = null,

        @JsonProperty("description")
        val description: String? = null,

        @JsonProperty("imageBackground")
        val imageBackground: String? = null,

        @JsonProperty("textColor")
        val textColor: String? = null
    ): GiftGetItem()

    /**
     * Every field defaults to null, so keys missing from the JSON leave that field null.
     */
    data class Other(
        @JsonProperty("id")
        override val id: String? = null,

        @JsonProperty("type")
        override val type: String? = null,

        @JsonProperty("title")
        override val title: String? = null,

        @JsonProperty("uri")
        override val uri: String? = null,

        @JsonProperty("icon")
        val icon: String? = null,

        @JsonProperty("backgroundColor")
        val backgroundColor: String? = null,

        @JsonProperty("textColor")
        val textColor: String? = null
    ): GiftGetItem()
}
