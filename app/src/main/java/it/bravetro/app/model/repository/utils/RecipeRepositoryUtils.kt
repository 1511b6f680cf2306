/*
 * Converts cookbooks and recipes between remote models and database entities, and persists a
 * cookbook with its recipes as an RxJava Single. Recipes are stored as selected columns plus a
 * full JSON copy, which is what convertEntityToRecipe reads back. persistCookBookSingle writes the
 * cookbook first, then its recipes, and maps the result to true.
 */
package it.bravetro.app.model.repository.utils

import io.reactivex.Single
import it.bravetro.app.commons.JsonMapperManager
import it.bravetro.app.model.local.dao.CookBookDao
import it.bravetro.app.model.local.data.cookbook.CookBookEntity
import it.bravetro.app.model.local.data.cookbook.CookBookRecipeEntity
import it.bravetro.app.model.remote.data.CookBookItem
import it.bravetro.app.model.remote.data.Recipe
import org.joda.time.DateTime
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RecipeRepositoryUtils @Inject constructor(
    private val cookBookDao: CookBookDao
) {

    /**
     * Requires a non-null id, otherwise the !! throws; a missing modification date becomes the
     * current time.
     */
    fun convertCookBookToEntity(cookBookItem: CookBookItem): CookBookEntity {
        return with(cookBookItem) {
            CookBookEntity(
                id!!,
                name,
                lastModificationDate ?: DateTime.now().millis,
                isDigital
            )
        }
    }

    fun convertEntityToCookBook(entity: CookBookEntity): CookBookItem {
        return CookBookItem(
            entity.remoteId,
            entity.name,
            entity.lastModificationDate,
            entity.isDigital
        )
    }

    /**
     * A recipe without attributes gets an empty id and a null insertion date and position; the
     * whole recipe is serialized into the last column.
     */
    fun convertRecipeToEntity(recipe: Recipe, cookBookId: String): CookBookRecipeEntity {
        return with(recipe) {
            CookBookRecipeEntity(
                this.cookbookRecipeAttributes?.id ?: "",
                cookBookId,
                this.cookbookRecipeAttributes?.insertionDate,
                this.cookbookRecipeAttributes?.position,
                this.recipeKey.also { str ->
                    if (str.isEmpty())
                        Timber.d("no link provided for recipe: $recipe\nIt should never happen")
                },
                cookBookImage,
                title,
                chef,
                JsonMapperManager.MAPPER.writeValueAsString(this)
            )
        }
    }

    fun convertEntityToRecipe(entity: CookBookRecipeEntity): Recipe {
        // Only the JSON column is read, so the other columns don't affect the returned recipe.
        return JsonMapperManager.MAPPER.readValue(entity.jsonParsedObject, Recipe::class.java)
    }

    fun persistCookBookSingle(
        cookBookItem: CookBookItem,
        recipeList: List<Recipe>
    ) = cookBookItem.id.let {
        // A null or empty id yields an error Single instead of throwing, so no database write
        // happens.
        if (it.isNullOrEmpty())
            Single.error<Boolean>(RuntimeException("CookBook item without proper id: $cookBookItem"))
        else
            cookBookDao.insertOrReplaceCookBook(
                convertCookBookToEntity(cookBookItem)
            ).flatMap {
                // persist recipe
                Timber.d("CookBook ${cookBookItem.id} persist recipes:\n${recipeList.map { it.cookbookRecipeAttributes }}")
                // Runs only after the cookbook insert succeeds; every recipe gets the same id,
                // already checked non-empty above.
                cookBookDao.insertRecipe(
                    *recipeList
                        // recipes without a cookbook id are skipped
                        .filter { !it.cookbookRecipeAttributes?.id.isNullOrEmpty() }
                        .map { convertRecipeToEntity(it, cookBookItem.id!!) }
                        .toTypedArray()
                )
            }.toSingle().map { true }
    }.doOnError {
        // These log hooks wrap both branches, so the missing-id error is logged here too.
        Timber.d("CookBook sync failed for db issue\nCookBook id: ${cookBookItem.id}\n${it.message}")
    }.doOnSuccess {
        Timber.d("CookBook sync success\nCookBook id: ${cookBookItem.id}\nCookBook name: ${cookBookItem.name}")
    }
}
