/*
 * Describes one privacy entry that Jackson builds from the disclaimer, id, text and title keys of
 * a JSON object; all four fields are nullable and mutable.
 */
package it.bravetro.app.model.remote.data.privacy

import com.fasterxml.jackson.annotation.JsonProperty

data class Privacy(@JsonProperty("disclaimer")
                   var disclaimer: String?,
                   @JsonProperty("id")
                   var id: String?,
                   @JsonProperty("text")
                   var text: String?,
                   @JsonProperty("title")
                   var title: String?)
