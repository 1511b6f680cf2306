/*
 * Room data access for cook books and their recipes, returning RxJava types so callers pick the
 * thread. Writes go by entity or by remote id, and reads go by remote id or by the isDigital flag.
 * The fetch methods add each book's recipes through the relation in CookBookWithRecipes.
 * updateRecipesPositionSync combines many position updates into one blocking call.
 */
package it.bravetro.app.model.local.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import it.bravetro.app.model.local.data.cookbook.CookBookEntity
import it.bravetro.app.model.local.data.cookbook.CookBookRecipeEntity
import it.bravetro.app.model.local.data.cookbook.CookBookWithRecipes

@Dao
interface CookBookDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrReplaceCookBook(cookBook: CookBookEntity): Maybe<Long>

    /**
     * Emits one row id per recipe, in argument order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertRecipe(vararg recipes: CookBookRecipeEntity): Maybe<List<Long>>

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateRecipe(vararg recipes: CookBookRecipeEntity): Completable

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateCookBook(cookBook: CookBookEntity): Completable


    /**
     * Matches on remote_id; if no row matches, it completes without error and changes nothing.
     */
    @Query("UPDATE cook_books SET name = :name WHERE remote_id == :cookBookRemoteId")
    fun updateCookBookName(cookBookRemoteId: String, name: String): Completable


    @Query("UPDATE cook_book_recipe SET recipe_position = :position WHERE remote_id == :recipeRemoteId")
    fun updateRecipePosition(recipeRemoteId: String, position: Int): Completable

    @Delete
    fun deleteCookBook(vararg cookBooks: CookBookEntity): Completable

    @Delete
    fun deleteRecipe(vararg recipes: CookBookRecipeEntity): Completable

    @Query("DELETE FROM cook_books WHERE remote_id == :cookBookRemoteId")
    fun deleteCookBookByRemoteId(cookBookRemoteId: String): Completable

    @Query("DELETE FROM cook_book_recipe WHERE remote_id == :recipeRemoteId")
    fun deleteRecipeByRemoteId(recipeRemoteId: String): Completable

    /**
     * Single fails with Room's empty result error when no row has this id, while
     * fetchCookBookByRemoteId completes empty.
     */
    @Query("SELECT * FROM cook_books WHERE remote_id == :remoteId")
    fun getCookBookByRemoteId(remoteId: String): Single<CookBookEntity>

    /**
     * Runs inside a transaction so the book row and its recipe rows are read together.
     */
    @Transaction
    @Query("SELECT * FROM cook_books WHERE remote_id == :cookBookRemoteId")
    fun fetchCookBookByRemoteId(cookBookRemoteId: String): Maybe<CookBookWithRecipes>

    @Query("SELECT * FROM cook_books WHERE isDigital==:isDigital")
    fun getCookBooks(isDigital: Boolean): Single<List<CookBookEntity>>

    @Transaction
    @Query("SELECT * FROM cook_books WHERE isDigital==:isDigital")
    fun fetchCookBooks(isDigital: Boolean): Single<List<CookBookWithRecipes>>


    /**
     * Not reactive, so it runs on the caller's thread; recipes of the removed books go too,
     * through the cascading foreign key.
     */
    @Query("DELETE FROM cook_books WHERE isDigital==:isDigital")
    fun deleteAllCookBooks(isDigital: Boolean)

    /**
     * Updates the position of every given recipe and blocks until all updates have completed.
     */
    fun updateRecipesPositionSync(vararg recipe2Order: Pair<String, Int>): List<Boolean> {

        // Each update becomes a Single of true once it completes, and any failure passes on as an
        // error.
        val singles = recipe2Order.map {
            updateRecipePosition(it.first, it.second).toSingleDefault(true)
        }

        // Waits for every update; the zipper gets an untyped array and casts each value back, so a
        // result of two pairs is [true, true].
        val zip = Single.zipArray(
            {
                it.map { it as Boolean }
            }, *(singles.toTypedArray())
        )
        // Blocks the caller; with no pairs, zipArray has no sources and signals
        // NoSuchElementException, which blockingGet throws.
        return zip.blockingGet()

    }

}
