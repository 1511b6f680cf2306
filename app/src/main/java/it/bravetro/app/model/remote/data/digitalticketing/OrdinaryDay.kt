/*
 * Binds a nullable dayOfWeek string and four required integers for morning and afternoon opening
 * and closing, each from the JSON key of the same name.
 */
package it.bravetro.app.model.remote.data.digitalticketing

import com.fasterxml.jackson.annotation.JsonProperty

data class OrdinaryDay(
    @JsonProperty("afternoonClosing")
    val afternoonClosing: Int,
    @JsonProperty("afternoonOpening")
    val afternoonOpening: Int,
    @JsonProperty("dayOfWeek")
    val dayOfWeek: String?,
    @JsonProperty("morningClosing")
    val morningClosing: Int,
    @JsonProperty("morningOpening")
    val morningOpening: Int
)
