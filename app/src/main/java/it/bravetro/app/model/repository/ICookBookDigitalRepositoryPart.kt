/*
 * Declares the digital cookbook calls as RxJava types: one-shot reads and writes return a Single,
 * which emits one value or an error, while the list, detail and recipe reads that return
 * Observable can emit more than once. Most writes report their outcome as a Single<Boolean>, and
 * flush returns nothing.
 */
package it.bravetro.app.model.repository

import io.reactivex.Observable
import io.reactivex.Single
import it.bravetro.app.model.remote.data.CookBookItem
import it.bravetro.app.model.remote.data.GenericResponse
import it.bravetro.app.model.remote.data.Recipe
import it.bravetro.app.model.remote.data.Result
import it.bravetro.app.model.remote.data.UploadDigitalRecipeRequest
import it.bravetro.app.model.remote.data.User

/**
 * The digital cookbooks: the calls RecipeRepositoryAggregator forwards to CookBookDigitalRepositoryPartImpl.
 */
interface ICookBookDigitalRepositoryPart {
    fun flushCookBooksDigital()
    /**
     * Takes any number of recipes in one call, including none, and answers with one Boolean for
     * the whole call.
     */
    fun performDoCookBookDigitalRecipeDelete(vararg recipes: Recipe): Single<Boolean>
    fun performDoCookBookDigitalRecipeListPost(recipeList: List<Recipe>, cookBookId: String): Single<Boolean>
    fun performDoCookBookDigitalRecipePost(recipe: Recipe, cookBookId: String): Single<GenericResponse>
    fun uploadDigitalRecipeSingle(cookBookId: String, request: UploadDigitalRecipeRequest): Single<Recipe>
    fun getCookBookDigitalListObservable(): Observable<List<CookBookItem>>
    /**
     * Answers with a list of flags rather than one Boolean.
     */
    fun performDoCookbookDigitalRecipeSaveOrderPut(recipeList: List<Recipe>): Single<List<Boolean>>
    fun getCookBookDigitalListSingle(): Single<List<CookBookItem>>
    fun performDoCookbookDigitalDelete(cookbookId: String): Single<Boolean>
    fun getCookBookDigitalCountSingle(): Single<Int>
    fun addCookBookDigitalSingle(cookbookName: String): Single<String>
    fun performDoCookbookDigitalDuplicatePost(cookBook: CookBookItem): Single<Boolean>
    /**
     * Needs the User and answers with one list of sync state bundles.
     */
    fun synchronizeCookBooksDigitalSingle(user: User): Single<List<CookBookItemSyncStateBundle>>
    fun getCookBookDigitalWithDetailListObservable(): Observable<List<CookBookWithDetailBundle>>
    fun manageCookBookDigitalVisibility(idCookbook: String, visibility: Boolean): Single<Boolean>
    /**
     * Wraps the cookbook in Result, so an error can travel as a value inside the stream.
     */
    fun getCookBookDigitalResultObservable(cookBookId: String): Observable<Result<CookBookItem>>
    fun getCookBookDigitalWithDetailListSingle(): Single<List<CookBookWithDetailBundle>>
    fun performDoCookbookDigitalPut(cookbookId: String, cookbookName: String): Single<Boolean>
    fun getCookBookDigitalRecipeListObservable(cookBookId: String): Observable<List<Recipe>>
}
