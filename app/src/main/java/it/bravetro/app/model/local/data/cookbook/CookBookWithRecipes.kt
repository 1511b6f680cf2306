/*
 * Room result pairing one cook book row with every recipe row whose cook_book_remote_id equals its
 * remote_id.
 */
package it.bravetro.app.model.local.data.cookbook

import androidx.room.Embedded
import androidx.room.Relation

data class CookBookWithRecipes(
    @Embedded val cookBook: CookBookEntity,
    @Relation(
        parentColumn = "remote_id",
        entityColumn = "cook_book_remote_id",
        entity = CookBookRecipeEntity::class
    )
    val recipes: List<CookBookRecipeEntity>
)
