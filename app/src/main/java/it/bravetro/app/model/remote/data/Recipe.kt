/*
 * Models a recipe received as JSON through Jackson and lets it move between Android components as
 * a Parcelable. Derived getters build an identity key, a share link and a type from fallback
 * chains over the nullable fields, and Jackson skips them. Equality and hashing look only at that
 * identity key. writeToParcel and the private parcel constructor must handle the fields in exactly
 * the same order, and each nullable nested object or object list is preceded by a 0/1 presence
 * marker.
 */
package it.bravetro.app.model.remote.data

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import it.bravetro.app.model.remote.deserializer.RecipeFoodIngredientsDeserializer
import kotlinx.serialization.Serializable
import kotlinx.parcelize.parcelableCreator

/**
 * The JSON names are set per property, and the JSON name "relatedCookBooks" feeds relatedRecipes.
 */
@Serializable
data class Recipe(
    @JsonProperty("chef") val chef: String?,
    @JsonProperty("cookBookImage") val cookBookImage: String?,
    @JsonProperty("cookBookPhases") val cookBookPhases: List<CookBookPhase>?,
    @JsonProperty("cookbookRecipeAttributes") val cookbookRecipeAttributes: CookbookRecipeAttributes?,
    @JsonProperty("description") val description: String?,
    @JsonProperty("foodIngredients")
    @JsonDeserialize(using = RecipeFoodIngredientsDeserializer::class)
    val foodIngredients: List<FoodIngredient>?,
    @JsonProperty("level") val level: String?,
    @JsonProperty("link") val link: String?,
    @JsonProperty("nodeName") val nodeName: String?,
    @JsonProperty("quantity") val quantity: String?,
    @JsonProperty("relatedCookBooks") val relatedRecipes: List<Recipe>?,
    @JsonProperty("relatedProducts") val relatedProducts: List<String>?,
    @JsonProperty("tags") val tags: List<String>?,
    @JsonProperty("time") val time: String?,
    @JsonProperty("title") val title: String?,
    @JsonProperty("cookBookUrl") val cookBookUrl: String?,
    @JsonProperty("recipeId") val digitalRecipeId: String? = null,
    @JsonProperty("usedTools") val usedTools: List<String>? = emptyList(),
    @JsonProperty("pdf") val pdf: String? = null,
    @JsonProperty("analyticsInfo") val analyticsInfo: RecipeAnalyticsInfo? = null
) : Parcelable {

    /**
     * Caches recipeKey on first access; because every property is a val, the cached value always
     * matches recipeKey.
     */
    @get:JsonIgnore
    val key: String by lazy {
        recipeKey
    }

    /**
     * Picks the first non-null of digitalRecipeId, cookBookUrl and nodeName; for example, with
     * digitalRecipeId null and cookBookUrl "u", the key is "u". A recipe with all three null gets
     * "", so all such recipes share one key.
     */
    @get:JsonIgnore
    val recipeKey: String
        get() = digitalRecipeId ?: cookBookUrl
        ?: nodeName
        ?: ""

    /**
     * Picks the first non-null of pdf, cookBookUrl and link, or "" when all three are null.
     */
    @get:JsonIgnore
    val recipeShareUrl: String
        get() = pdf ?: cookBookUrl ?: link ?: ""

    /**
     * A non-empty type from the attributes wins. Otherwise a cookbook URL gives "BRAVETRO" and its
     * absence gives "SAPORIE", so "DIGIT" can only come from the attributes.
     */
    @get:JsonIgnore
    val type: String
        get() = cookbookRecipeAttributes?.type.takeIf {
            it.isNullOrEmpty().not()
        } ?: if(cookBookUrl != null) {
            "BRAVETRO"
        } else {
            "SAPORIE"
        }

    /**
     * Can be true only when the attributes carry a non-empty type equal to "DIGIT".
     */
    @get:JsonIgnore
    val isDigital: Boolean
        get() = type == "DIGIT"

    @get:JsonIgnore
    val isSaporie: Boolean
        get() = type == "SAPORIE"

    /**
     * Replaces the data-class equality that compares every field, so two recipes with the same
     * recipeKey are equal even if their other fields differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Recipe

        if (recipeKey != other.recipeKey) return false

        return true
    }

    /**
     * Hashes the same recipeKey that equals compares, so equal recipes always land in the same
     * hash bucket.
     */
    override fun hashCode(): Int {
        return recipeKey.hashCode()
    }

    /**
     * Reads the fields in the order writeToParcel writes them; any change to one side must be made
     * on the other, or later reads pick up the wrong bytes.
     */
    private constructor(parcel: Parcel) : this(
        chef = parcel.readString(),
        cookBookImage = parcel.readString(),
        cookBookPhases = parcel.readInt().let {
            // A marker of 0 means writeToParcel found null and wrote nothing more for this field.
            if(it == 0) {
                null
            } else {
                // The size follows the marker, so a list of two phases reads 1, then 2, then two
                // phase records.
                val size = parcel.readInt()
                val list = ArrayList<CookBookPhase>(size)
                repeat(size) {
                    // Each phase is rebuilt by the creator that kotlinx.parcelize provides for
                    // CookBookPhase.
                    list.add(parcelableCreator<CookBookPhase>().createFromParcel(parcel))
                }
                list
            }
        },
        cookbookRecipeAttributes = parcel.readInt().let {
            if(it == 0) {
                null
            } else {
                CookbookRecipeAttributes.CREATOR.createFromParcel(parcel)
            }
        },
        description = parcel.readString(),
        foodIngredients = parcel.readInt().let {
            if(it == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<FoodIngredient>(size)
                repeat(size) {
                    list.add(parcelableCreator<FoodIngredient>().createFromParcel(parcel))
                }
                list
            }
        },
        level = parcel.readString(),
        link = parcel.readString(),
        nodeName = parcel.readString(),
        quantity = parcel.readString(),
        relatedRecipes = parcel.readInt().let {
            if(it == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<Recipe>(size)
                repeat(size) {
                    // Nested related recipes are rebuilt recursively through the same CREATOR,
                    // each with its own markers.
                    list.add(CREATOR.createFromParcel(parcel))
                }
                list
            }
        },
        relatedProducts = parcel.createStringArrayList(),
        tags = parcel.createStringArrayList(),
        time = parcel.readString(),
        title = parcel.readString(),
        cookBookUrl = parcel.readString(),
        digitalRecipeId = parcel.readString(),
        usedTools = parcel.createStringArrayList(),
        pdf = parcel.readString(),
        analyticsInfo = parcel.readInt().let {
            if(it == 0) {
                null
            } else {
                RecipeAnalyticsInfo.CREATOR.createFromParcel(parcel)
            }
        }
    )

    /**
     * Returns 0 because no file descriptors are written to the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(chef)
        parcel.writeString(cookBookImage)
        // Writes 1, then the size, then each phase, or only 0 when the list is null.
        cookBookPhases?.let { cookBookPhases ->
            parcel.writeInt(1)
            parcel.writeInt(cookBookPhases.size)
            cookBookPhases.forEach { phase ->
                phase.writeToParcel(parcel, flags)
            }
        } ?: parcel.writeInt(0)
        cookbookRecipeAttributes?.let { cookbookRecipeAttributes ->
            parcel.writeInt(1)
            cookbookRecipeAttributes.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        parcel.writeString(description)
        foodIngredients?.let { foodIngredients ->
            parcel.writeInt(1)
            parcel.writeInt(foodIngredients.size)
            foodIngredients.forEach { foodIngredient ->
                foodIngredient.writeToParcel(parcel, flags)
            }
        } ?: parcel.writeInt(0)
        parcel.writeString(level)
        parcel.writeString(link)
        parcel.writeString(nodeName)
        parcel.writeString(quantity)
        relatedRecipes?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { recipe ->
                recipe.writeToParcel(parcel, flags)
            }
        } ?: parcel.writeInt(0)
        // The remaining fields mirror the constructor's read order from relatedProducts through
        // analyticsInfo.
        parcel.writeStringList(relatedProducts)
        parcel.writeStringList(tags)
        parcel.writeString(time)
        parcel.writeString(title)
        parcel.writeString(cookBookUrl)
        parcel.writeString(digitalRecipeId)
        parcel.writeStringList(usedTools)
        parcel.writeString(pdf)
        analyticsInfo?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Recipe> = object : Parcelable.Creator<Recipe> {
            override fun createFromParcel(parcel: Parcel): Recipe {
                return Recipe(parcel)
            }

            override fun newArray(size: Int): Array<Recipe?> {
                return arrayOfNulls(size)
            }
        }
    }
}
