/*
 * Holds a recommendation payload decoded by Jackson with recipe, product and category lists plus
 * in-app messages; every field is nullable, so callers must check for null before iterating.
 */
package it.bravetro.app.model.remote.data.recommendation

import com.fasterxml.jackson.annotation.JsonProperty
import it.bravetro.app.model.remote.data.Category
import it.bravetro.app.model.remote.data.Product
import it.bravetro.app.model.remote.data.Recipe

data class RecommendationResponse(@JsonProperty("recipes")
                                  var recipes: List<Recipe>?,
                                  @JsonProperty("products")
                                  var products: List<Product>?,
                                  @JsonProperty("inAppMessages")
                                  var inAppMessages: String?,
                                  @JsonProperty("categoryProducts")
                                  var categoryProducts: List<Category>?)
