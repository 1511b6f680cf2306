/*
 * Turns a JSON ingredient array into a list of FoodIngredient. It reads the whole value as a tree
 * first, then converts each element on its own, so full objects and bare name strings can be mixed
 * in one array.
 */
package it.bravetro.app.model.remote.deserializer

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonProcessingException
import com.fasterxml.jackson.core.ObjectCodec
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonDeserializer
import com.fasterxml.jackson.databind.JsonNode
import it.bravetro.app.model.remote.data.FoodIngredient
import java.io.IOException

class RecipeFoodIngredientsDeserializer : JsonDeserializer<List<FoodIngredient?>?>() {

    @Throws(IOException::class, JsonProcessingException::class)
    override fun deserialize(
        jp: JsonParser,
        ctxt: DeserializationContext
    ): List<FoodIngredient?> {

        val oc: ObjectCodec = jp.codec
        val root: JsonNode = oc.readTree(jp)

        // Each element may be a full ingredient object or just its name as plain text
        val foodIngredientList: MutableList<FoodIngredient?> = ArrayList<FoodIngredient?>()
        root.forEach {
            if (it.isObject) {
                foodIngredientList += oc.treeToValue(it, FoodIngredient::class.java)
            } else if (it.isTextual) {
                // A bare name becomes an ingredient whose other two constructor fields are null.
                // Elements that are neither objects nor strings, such as numbers or nulls, are
                // dropped without error.
                foodIngredientList += FoodIngredient(it.asText(), null, null)
            }
        }
        return foodIngredientList
    }
}
