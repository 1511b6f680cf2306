/*
 * Holds the JSON body for uploading a digital recipe, and Jackson maps each property to the key of
 * the same name. Every field is nullable and mutable, so callers can fill it in step by step.
 */
package it.bravetro.app.model.remote.data

import com.fasterxml.jackson.annotation.JsonProperty

data class UploadDigitalRecipeRequest (

    @JsonProperty("cookBookPhases") var cookBookPhases: List<CookBookDigitalPhase>?,
    @JsonProperty("description") var description: String?,
    @JsonProperty("foodIngredients") var foodIngredients: List<FoodIngredient>?,
    @JsonProperty("level") var level: String?,
    @JsonProperty("quantity") var quantity: String?,
    @JsonProperty("recipeImage") var recipeImage: String?,
    @JsonProperty("time") var time: String?,
    @JsonProperty("title") var title: String?,
    @JsonProperty("usedTools") var usedTools: List<String>?
) {
    companion object {
        fun empty() : UploadDigitalRecipeRequest {
            // Starts with empty lists and empty strings rather than nulls.
            return UploadDigitalRecipeRequest(listOf(), "", listOf(), "", "", "", "", "", listOf())
        }
    }
}
