/*
 * Carries the nullable list of recipe categories that Jackson reads from a categories response, as
 * a GenericResponse subtype.
 */
package it.bravetro.app.model.remote.data

import com.fasterxml.jackson.annotation.JsonProperty

data class RecipesCategoriesResponse
(
        @JsonProperty("categories")
        @get:JsonProperty("categories")
        @set:JsonProperty("categories")
        var categories: List<RecipeCategory>?

) : GenericResponse() {}
