/*
 * Declares the normal cookbook calls with the same split between Single for one-shot calls and
 * Observable for streams. It also has favorite checks, a lookup of cookbooks by recipe and recipe
 * key lists, which the digital calls do not have.
 */
package it.bravetro.app.model.repository

import io.reactivex.Observable
import io.reactivex.Single
import it.bravetro.app.model.remote.data.CookBookItem
import it.bravetro.app.model.remote.data.GenericResponse
import it.bravetro.app.model.remote.data.Recipe
import it.bravetro.app.model.remote.data.Result
import it.bravetro.app.model.remote.data.User

/**
 * The normal (not digital) cookbooks: the calls RecipeRepositoryAggregator forwards to CookBookRepositoryPartImpl.
 */
interface ICookBookRepositoryPart {
    fun flushCookBooksNormal()
    /**
     * Takes any number of recipes in one call, including none, and answers with one Boolean for
     * the whole call.
     */
    fun performDoCookBookRecipeDelete(vararg recipes: Recipe): Single<Boolean>
    fun performDoCookBookRecipeListPost(recipeList: List<Recipe>, cookBookId: String): Single<Boolean>
    fun performDoCookBookRecipePost(recipe: Recipe, cookBookId: String): Single<GenericResponse>
    /**
     * The favorite check exists as a Single for one answer and, below, as an Observable for
     * answers over time.
     */
    fun isRecipeFavoriteSingle(recipe: Recipe): Single<Boolean>
    fun getCookBookRecipeListObservable(cookBookId: String): Observable<List<Recipe>>
    fun getCookBookResultObservable(cookBookId: String): Observable<Result<CookBookItem>>
    fun getCookBookWithDetailListObservable(): Observable<List<CookBookWithDetailBundle>>
    fun getCookBookWithDetailListSingle(): Single<List<CookBookWithDetailBundle>>
    fun manageCookBookVisibility(idCookbook: String, visibility: Boolean): Single<Boolean>
    fun getCookBookListByRecipeSingle(recipe: Recipe): Single<List<CookBookItem>>
    fun performDoCookbookRecipeSaveOrderPut(recipeList: List<Recipe>): Single<List<Boolean>>
    fun getCookBookListSingle(): Single<List<CookBookItem>>
    fun performDoCookbookDelete(cookbookId: String): Single<Boolean>
    fun getCookBookCountSingle(): Single<Int>
    fun isRecipeFavoriteObservable(recipe: Recipe): Observable<Boolean>
    /**
     * Two overloads share this name: a call without an argument resolves here, and a call with a
     * cookbook id resolves to the next one. Both give lists of String keys.
     */
    fun getCookBookRecipeKeyListObservable(): Observable<List<String>>
    fun getCookBookRecipeKeyListObservable(cookBookId: String): Observable<List<String>>
    fun performDoCookbookPut(cookbookId: String, cookbookName: String): Single<Boolean>
    fun performDoCookbookDuplicatePost(cookBook: CookBookItem): Single<Boolean>
    fun getCookBookListObservable(): Observable<List<CookBookItem>>
    /**
     * Answers with a String, unlike the Boolean of the other writes.
     */
    fun addCookBookSingle(cookbookName: String): Single<String>
    fun synchronizeCookBooksSingle(user: User): Single<List<CookBookItemSyncStateBundle>>
}
