package it.bravetro.app.model.remote.data

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * A model class representing a food ingredient
 *
 * @property name the name of the ingredient
 * @property quantity the quantity of the ingredient, expressed as a [String]
 * @property unitOfMeasure the unit of measure of the quantity
 */
@Parcelize
@Serializable
data class FoodIngredient(
    @JsonProperty("name")
    var name: String?,

    @JsonProperty("quantity")
    var quantity: String?,

    @JsonProperty("unitOfMeasure")
    var unitOfMeasure: String?
) : Parcelable
