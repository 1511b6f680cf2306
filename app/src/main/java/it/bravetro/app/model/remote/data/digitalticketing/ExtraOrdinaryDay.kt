/*
 * Holds morning and afternoon opening and closing integers, a nullable dayOfWeek and an extra
 * integer day field that OrdinaryDay lacks; only dayOfWeek may be null.
 */
package it.bravetro.app.model.remote.data.digitalticketing

import com.fasterxml.jackson.annotation.JsonProperty

data class ExtraOrdinaryDay(
    @JsonProperty("afternoonClosing")
    val afternoonClosing: Int,
    @JsonProperty("afternoonOpening")
    val afternoonOpening: Int,
    @JsonProperty("day")
    val day: Int,
    @JsonProperty("dayOfWeek")
    val dayOfWeek: String?,
    @JsonProperty("morningClosing")
    val morningClosing: Int,
    @JsonProperty("morningOpening")
    val morningOpening: Int
)
