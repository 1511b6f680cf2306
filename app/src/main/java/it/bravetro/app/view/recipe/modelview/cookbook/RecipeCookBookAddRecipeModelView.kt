/*
 * Wraps a cookbook entry, with an optional recipe list and visibility flag, as an item tagged
 * Add_recipe, and flattens it to a Parcel by hand. writeToParcel and Creator.createFromParcel must
 * keep the same field order, and each nullable value is preceded by an int marker, 0 for null and
 * 1 for present.
 */
package it.bravetro.app.view.recipe.modelview.cookbook

import android.os.Parcel
import android.os.Parcelable
import it.bravetro.app.model.remote.data.CookBookItem
import it.bravetro.app.model.remote.data.Recipe

data class RecipeCookBookAddRecipeModelView(
    val name: String,
    val id: String,
    val lastModificationDate: Long?,
    val cookBook: CookBookItem,
    val recipeListCookBook: List<Recipe>?,
    var isVisible: Boolean? = true
) : ARecipeCookBookItemModelView(TYPE), Parcelable {
    companion object {
        /**
         * Missing cookbook name or id become empty text; the recipe list defaults to null and
         * visibility to true.
         */
        fun from(
            cookBook: CookBookItem,
            recipeList: List<Recipe>? = null,
            isVisible: Boolean? = true
        ) = RecipeCookBookAddRecipeModelView(
            cookBook.name ?: "",
            cookBook.id ?: "",
            cookBook.lastModificationDate,
            cookBook,
            recipeList,
            isVisible
        )

        const val TYPE = "Add_recipe"

        @JvmField
        val CREATOR: Parcelable.Creator<RecipeCookBookAddRecipeModelView> = Creator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(name)
        writeString(id)
        if (lastModificationDate == null) writeInt(0)
        else {
            writeInt(1)
            writeLong(lastModificationDate)
        }
        // The cookbook writes its fields inline here, so CookBookItem.CREATOR must consume exactly
        // those bytes next.
        cookBook.writeToParcel(this, flags)

        if (recipeListCookBook == null) writeInt(0)
        else {
            writeInt(1)
            // For two recipes this writes 1, then 2, then each recipe's fields in turn.
            writeInt(recipeListCookBook.size)
            for (recipe in recipeListCookBook) recipe.writeToParcel(this, flags)
        }

        if (isVisible == null) writeInt(0)
        else {
            writeInt(1)
            // true is written as 1, 1; false as 1, 0; null as a single 0.
            writeInt((if (isVisible as Boolean) 1 else 0))
        }
    }

    class Creator : Parcelable.Creator<RecipeCookBookAddRecipeModelView> {
        /**
         * name and id are never null when written, so the !! on their reads holds.
         */
        override fun createFromParcel(source: Parcel): RecipeCookBookAddRecipeModelView =
            RecipeCookBookAddRecipeModelView(
                source.readString()!!,
                source.readString()!!,
                if (source.readInt() == 0) null else source.readLong(),
                CookBookItem.CREATOR.createFromParcel(source),
                if (source.readInt() == 0) null else ArrayList<Recipe>().apply {
                    // Reads the count, then that many recipes, matching the writes above.
                    source.readInt().also {
                        for (i in 0 until it) {
                            add(Recipe.CREATOR.createFromParcel(source))
                        }
                    }
                },
                if (source.readInt() == 0) null else source.readInt() != 0
            )

        override fun newArray(size: Int): Array<RecipeCookBookAddRecipeModelView?> =
            arrayOfNulls(size)
    }
}
