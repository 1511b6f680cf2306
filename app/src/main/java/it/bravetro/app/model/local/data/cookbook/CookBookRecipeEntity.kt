/*
 * Room row of cook_book_recipe; each recipe belongs to the cook book whose remote id is in
 * cook_book_remote_id, and CookBookWithRecipes groups recipes by that column.
 */
package it.bravetro.app.model.local.data.cookbook

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

/**
 * Deleting a cook book deletes its recipes, and a recipe whose cook_book_remote_id matches no cook
 * book fails to insert.
 */
@Entity(
    tableName = "cook_book_recipe",
    foreignKeys = [ForeignKey(
        entity = CookBookEntity::class,
        parentColumns = arrayOf("remote_id"),
        childColumns = arrayOf("cook_book_remote_id"),
        onDelete = ForeignKey.CASCADE
    )]
)
data class CookBookRecipeEntity(

    @PrimaryKey
    @ColumnInfo(name = "remote_id")
    var remoteId: String,

    @ColumnInfo(name = "cook_book_remote_id")
    var cookBookRemoteId: String,

    @ColumnInfo(name = "inserction_date")
    var insertionDate: Long?,

    @ColumnInfo(name = "recipe_position")
    var position: Int?,

    @ColumnInfo(name = "recipe_url")
    var recipeUrl: String?,

    @ColumnInfo(name = "recipe_image")
    val cookBookImage: String?,

    @ColumnInfo(name = "title")
    var title: String?,

    @ColumnInfo(name = "chef")
    val chef: String?,

    @ColumnInfo(name = "json_parsed_object")
    var jsonParsedObject: String?
)
