/*
 * Keeps an observable in-memory copy of the digital cook books and their sorted recipes, loaded
 * from the local database. Reads go through a BehaviorSubject that starts out holding an error
 * placeholder, so the first subscriber triggers a database load. Writes call the server, apply the
 * same change through the DAO, then pass through the private refresh extension, which reloads the
 * database and pushes a fresh Result into the subject on the main thread. Synchronization pulls
 * each remote cook book with its recipes, stores them, and deletes local cook books the server no
 * longer lists.
 */
package it.bravetro.app.model.repository

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import it.bravetro.app.commons.rx.toResult
import it.bravetro.app.commons.rx.toSingle
import it.bravetro.app.model.local.dao.CookBookDao
import it.bravetro.app.model.local.data.cookbook.CookBookEntity
import it.bravetro.app.model.remote.NetworkProvider
import it.bravetro.app.model.remote.data.CookBookItem
import it.bravetro.app.model.remote.data.CookBookRecipeBodyRequest
import it.bravetro.app.model.remote.data.CookbookRecipeAttributes
import it.bravetro.app.model.remote.data.GenericResponse
import it.bravetro.app.model.remote.data.Recipe
import it.bravetro.app.model.remote.data.Result
import it.bravetro.app.model.remote.data.UploadDigitalRecipeRequest
import it.bravetro.app.model.remote.data.User
import it.bravetro.app.model.repository.utils.RecipeRepositoryUtils
import javax.inject.Inject
import javax.inject.Singleton
import org.joda.time.DateTime
import timber.log.Timber

/**
 * Singleton cache of the digital cook books with their recipes, rebuilt from the local DAO. Each
 * write runs the server call first, mirrors it in the DAO, then reloads the cache through
 * refresh().
 */
@Singleton
class CookBookDigitalRepositoryPartImpl @Inject constructor(
    private val cookBookDao: CookBookDao,
    private val recipeRepositoryUtils: RecipeRepositoryUtils,
    private val networkProvider: NetworkProvider
) : ICookBookDigitalRepositoryPart {

    /*CACHE*/
    private val cookBookDigitalWithRecipeListSubject = BehaviorSubject.createDefault<Result<List<CookBookWithDetailBundle>>>(
        createInvalidCookBookList()
    )
    /**
     * Each subscriber gets its own flatMapSingle. While the held value is an error, every new
     * subscriber runs its own DAO load, and the loaded data and error are written into that same
     * Result object instead of a new one being emitted.
     */
    private val cookBookDigitalWithRecipeListObservable = cookBookDigitalWithRecipeListSubject.flatMapSingle {
        // Only an error Result triggers a load; any other held value is re-emitted unchanged.
        if (it.isError) {
            // The load is turned into a Result by the commons toResult extension, and its data and
            // error fields are copied onto the held object below.
            fetchCookBookWithDetailBundleSingle().toResult().map { recipes ->
                it.also {
                    it.data = recipes.data
                    it.error = recipes.error
                }
            }
        } else {
            Single.just(it)
        }
    }
    /*END CACHE*/

    override fun flushCookBooksDigital() {
        // The true argument is the same boolean this class passes when reading cook books and when
        // creating a CookBookEntity.
        cookBookDao.deleteAllCookBooks(true)
        // Resetting to the error state makes the next subscriber reload from the now emptied DAO.
        cookBookDigitalWithRecipeListSubject.onNext(createInvalidCookBookList())
    }

    /**
     * When the load failed, data is null and subscribers get an empty list instead of an error.
     */
    override fun getCookBookDigitalListObservable(): Observable<List<CookBookItem>> {
        return cookBookDigitalWithRecipeListObservable.map { result ->
            val cookBookList = (result.data ?: emptyList())
            cookBookList.map { it.cookBook }
        }
    }

    override fun getCookBookDigitalResultObservable(cookBookId: String): Observable<Result<CookBookItem>> {
        // first throws NoSuchElementException when no cook book has this id.
        return getCookBookDigitalListObservable()
            .map { it.first { cookBookItem -> cookBookItem.id == cookBookId } }
            .toResult()
    }

    override fun getCookBookDigitalWithDetailListObservable(): Observable<List<CookBookWithDetailBundle>> {
        // An error ends the stream with one empty list.
        return cookBookDigitalWithRecipeListObservable.map { it.data ?: emptyList() }
            .onErrorReturnItem(emptyList())
            .hide()
    }

    /**
     * Built on the shared cached stream, so a cache still in the error state is loaded from the
     * DAO before a value arrives.
     */
    override fun getCookBookDigitalListSingle(): Single<List<CookBookItem>> {
        return getCookBookDigitalListObservable().toSingle()
    }

    /**
     * A failed load yields an empty list, so the count is then 0.
     */
    override fun getCookBookDigitalCountSingle(): Single<Int> {
        return getCookBookDigitalListSingle().map { it.size }
    }

    override fun getCookBookDigitalWithDetailListSingle(): Single<List<CookBookWithDetailBundle>> {
        return getCookBookDigitalWithDetailListObservable().toSingle()
    }

    /**
     * The server returns the new id, which becomes the local entity's remote id, together with the
     * given name, the current time in milliseconds and the flag true. The Single emits that id
     * after the cache reload.
     */
    override fun addCookBookDigitalSingle(cookbookName: String): Single<String> {
        return networkProvider.performDoCookBookDigitalPost(cookbookName)
            .map { it.id }
            .flatMap { cookBookRemoteId ->
                cookBookDao.insertOrReplaceCookBook(
                    CookBookEntity(
                        cookBookRemoteId, cookbookName, DateTime.now().millis, true
                    )
                )
                    .toSingle()
                    .map { cookBookRemoteId }
            }
            .refresh()
    }

    /**
     * The DAO update and refresh run only after the server call succeeds, so a server failure
     * leaves local data and the cache untouched. The Single emits true.
     */
    override fun performDoCookbookDigitalPut(cookbookId: String, cookbookName: String): Single<Boolean> {
        return networkProvider.performDoCookbookDigitalPut(cookbookId, cookbookName)
            .flatMap {
                cookBookDao.updateCookBookName(cookbookId, cookbookName)
                    .toSingleDefault(true)
            }
            .refresh()
    }

    /**
     * Same order as rename: server delete first, then the local row by remote id, then the cache
     * reload.
     */
    override fun performDoCookbookDigitalDelete(cookbookId: String): Single<Boolean> {
        return networkProvider.performDoCookbookDigitalDelete(cookbookId)
            .flatMap { cookBookDao.deleteCookBookByRemoteId(cookbookId).toSingleDefault(true) }
            .refresh()
    }

    override fun performDoCookbookDigitalDuplicatePost(cookBook: CookBookItem): Single<Boolean> {
        // Null id or name is sent as "". The copy's recipes are then fetched under the new id and
        // stored locally.
        return networkProvider.performDoCookbookDigitalDuplicatePost(
            cookBook.id ?: "", cookBook.name ?: ""
        )
            .map { it.id }
            .flatMap { duplicatedCookBookId ->
                val cookBookItem = cookBook.copy(id = duplicatedCookBookId)
                // A null recipe list from the server becomes empty, so an empty copy is still
                // persisted under the new id.
                networkProvider.performDoCookBookDigitalRecipesGet(duplicatedCookBookId)
                    .map { it.recipes ?: emptyList() }
                    .flatMap { recipeList ->
                        recipeRepositoryUtils.persistCookBookSingle(cookBookItem, recipeList)
                    }
            }
            .refresh()
    }

    /**
     * Sends the new order of every recipe to the server in one PUT, then writes the same id and
     * position pairs to the DAO. For ids a and b this writes (a, 0) and (b, 1).
     */
    override fun performDoCookbookDigitalRecipeSaveOrderPut(recipeList: List<Recipe>): Single<List<Boolean>> {
        // Position follows list order, e.g. three recipes get positions 0, 1 and 2.
        val recipeChangePositionRequestArray = recipeList.mapIndexed { index, recipe ->
            CookBookRecipeBodyRequest().also {
                // A null attribute id is sent to the server unchanged.
                it.recipeId = recipe.cookbookRecipeAttributes?.id
                it.position = index
            }
        }

        // observeOn moves the synchronous DAO update below onto the computation scheduler instead
        // of the thread the network call emits on.
        return networkProvider.performDoCookbookDigitalRecipePut(recipeChangePositionRequestArray)
            .observeOn(Schedulers.computation())
            .map {
                // The result of this synchronous update is what the Single emits, after the cache
                // reload.
                cookBookDao.updateRecipesPositionSync(
                    *recipeChangePositionRequestArray.map {
                        // Requires every recipe to carry cookbookRecipeAttributes.id; a null
                        // throws here, after the server PUT has already succeeded.
                        it.recipeId!! to it.position!!
                    }.toTypedArray()
                )
            }
            .refresh()
    }

    /**
     * Recipes lacking a digital recipe id, a cook book id or a cook-book-recipe id are dropped
     * with a debug log. Each remaining one is deleted on the server and then locally.
     */
    override fun performDoCookBookDigitalRecipeDelete(vararg recipes: Recipe): Single<Boolean> {
        // flatMapSingle runs the deletions concurrently, and any failure fails the whole Single.
        // With no valid recipes, toList emits an empty list, so the result is still true and the
        // cache is still reloaded.
        return Observable.fromIterable(recipes.filterNot {
            val skip = it.digitalRecipeId == null || it.cookbookRecipeAttributes?.cookbookId == null || it.cookbookRecipeAttributes?.id == null
            if (skip) {
                // At this point skip is always true, so the log always shows true.
                Timber.d("recipe skipped for deletion because it doesn't contain proper properties: $skip")
            }
            skip
        })
            .flatMapSingle { recipeItem ->
                networkProvider.performDoCookBookDigitalRecipeDelete(
                    recipeItem.cookbookRecipeAttributes?.cookbookId ?: "", recipeItem.digitalRecipeId ?: ""
                )
                    .flatMap {
                        // The local row is found by the cook-book-recipe id, while the server call
                        // uses the cook book id and the digital recipe id.
                        cookBookDao.deleteRecipeByRemoteId(recipeItem.cookbookRecipeAttributes?.id ?: "")
                            .toSingleDefault(true)
                    }
            }
            .toList()
            .map { true }
            .refresh()
    }

    override fun performDoCookBookDigitalRecipeListPost(recipeList: List<Recipe>, cookBookId: String): Single<Boolean> {
        // Without this guard Single.zipArray would get no sources, and RxJava 2 signals
        // NoSuchElementException in that case.
        if (recipeList.isEmpty()) {
            // false is returned only for an empty list. Every non-empty call that succeeds yields
            // true.
            return Single.just(false)
        }

        val performDoCookBookDigitalRecipePostOperationArray = recipeList.map {
            // Each Single is only assembled here. Nothing is sent until zipArray subscribes to it.
            performDoCookBookDigitalRecipePost(it, cookBookId)
        }.toTypedArray()
        // All posts run at once and the first failure fails the whole Single; each post reloads
        // the cache on its own.
        return Single.zipArray({ true }, *performDoCookBookDigitalRecipePostOperationArray)
    }

    /**
     * Adds an existing digital recipe to a cook book on the server. The recipe is stored locally
     * only after the local lookup of that cook book by remote id emits, and the Single emits the
     * server response unchanged after the cache reload.
     */
    override fun performDoCookBookDigitalRecipePost(recipe: Recipe, cookBookId: String): Single<GenericResponse> {
        return networkProvider.performDoCookBookDigitalRecipePost(cookBookId, recipe.digitalRecipeId ?: "")
            .flatMap { response ->
                cookBookDao.getCookBookByRemoteId(cookBookId)
                    .flatMap {
                        // Missing response fields fall back to the target cook book id, the
                        // current time and the recipe's own type; a missing id becomes "".
                        val recipeItem = recipe.copy(
                            cookbookRecipeAttributes = CookbookRecipeAttributes(
                                id = response.cookbookRecipeAttributes?.id ?: "",
                                cookbookId = response.cookbookRecipeAttributes?.cookbookId ?: cookBookId,
                                insertionDate = response.cookbookRecipeAttributes?.insertionDate ?: DateTime.now().millis,
                                position = response.cookbookRecipeAttributes?.position,
                                type = response.cookbookRecipeAttributes?.type ?: recipe.type
                            )
                        )
                        // The entity is tied to the cookBookId argument, not to the cookbookId
                        // from the response.
                        cookBookDao.insertRecipe(recipeRepositoryUtils.convertRecipeToEntity(recipeItem, cookBookId))
                            .toSingle()
                    }
                    .refresh()
                    .map { response }
            }
    }

    /**
     * Guests get an empty list without any server call. refresh wraps the whole if-expression, so
     * the cache is reloaded for guests too.
     */
    override fun synchronizeCookBooksDigitalSingle(user: User): Single<List<CookBookItemSyncStateBundle>> {
        return if (user.isGuest) {
            Single.just(emptyList<CookBookItemSyncStateBundle>())
        } else {
            networkProvider.performDoCookBookDigitalGet()
                .flatMap { cookBookResponse ->
                    if (cookBookResponse.list.isNullOrEmpty()) {
                        // A null or empty server list gives an empty sync list. The cleanup step
                        // below then treats every local cook book as removed and deletes it.
                        Single.just(emptyList<CookBookItemSyncStateBundle>())
                    } else {
                        (cookBookResponse.list ?: emptyList())
                            .map { cookBookItem ->
                                networkProvider.performDoCookBookDigitalRecipesGet(cookBookItem.id ?: "")
                                    .map { it.recipes ?: emptyList() }
                                    .flatMap { recipeList ->
                                        recipeRepositoryUtils.persistCookBookSingle(
                                            cookBookItem.copy(isDigital = true),
                                            recipeList
                                        ).map {
                                            // The bundle holds the server item as received, not
                                            // the copy with isDigital set.
                                            CookBookItemSyncStateBundle(cookBookItem, true)
                                        }
                                    }
                                    .onErrorReturnItem(CookBookItemSyncStateBundle(cookBookItem, false))
                            }
                            .let { operationArray ->
                                Single.zipArray(
                                    { it.map { it as CookBookItemSyncStateBundle } },
                                    *operationArray.toTypedArray()
                                )
                            }
                    }
                }
                .flatMap { cookBookSyncStateList ->
                    val cookBookSyncStateIdList = cookBookSyncStateList.map { it.cookBookItem.id }
                    // Local cook books are matched to server ones by remoteId against the server
                    // item ids.
                    cookBookDao.getCookBooks(true)
                        .flatMap { localCookBookList ->
                            // local cook books no longer present on the server
                            val removedCookBookList = localCookBookList.filter { !cookBookSyncStateIdList.contains(it.remoteId) }
                            Timber.d("Already removed from server:\n${removedCookBookList.map { it.remoteId }}")
                            // With nothing to remove, this is called with an empty array.
                            cookBookDao.deleteCookBook(*removedCookBookList.toTypedArray())
                                .toSingleDefault(true)
                        }
                        .map { cookBookSyncStateList }
                }
        }.refresh()
    }

    /**
     * An unknown cook book id yields an empty list. replay(1).refCount() lets concurrent
     * subscribers share one upstream subscription and replays the last list to late ones, and the
     * upstream is disposed when the last subscriber leaves.
     */
    override fun getCookBookDigitalRecipeListObservable(cookBookId: String): Observable<List<Recipe>> {
        return getCookBookDigitalWithDetailListObservable()
            .map {
                it.find { it.cookBook.id == cookBookId }?.recipeList ?: emptyList()
            }
            .replay(1).refCount()
    }

    override fun uploadDigitalRecipeSingle(cookBookId: String, request: UploadDigitalRecipeRequest): Single<Recipe> {
        // Uploads a new recipe, adds it to the cook book through its digitalRecipeId, and stores
        // it locally. The upload response must contain a recipe, or the !! throws. Unlike the
        // plain post, a missing type in the add response stays null instead of falling back to the
        // recipe's type.
        return networkProvider.performUploadDigitalRecipe(request)
            .flatMap { uploadRecipeResponse ->
                networkProvider.performDoCookBookDigitalRecipePost(cookBookId, uploadRecipeResponse.recipe!!.digitalRecipeId ?: "")
                    .map { addRecipeResponse ->
                        uploadRecipeResponse.recipe!!.copy(
                            cookbookRecipeAttributes = CookbookRecipeAttributes(
                                id = addRecipeResponse.cookbookRecipeAttributes?.id ?: "",
                                cookbookId = addRecipeResponse.cookbookRecipeAttributes?.cookbookId ?: cookBookId,
                                insertionDate = addRecipeResponse.cookbookRecipeAttributes?.insertionDate ?: DateTime.now().millis,
                                position = addRecipeResponse.cookbookRecipeAttributes?.position,
                                type = addRecipeResponse.cookbookRecipeAttributes?.type
                            )
                        )
                    }
            }
            .flatMap { recipe ->
                cookBookDao.getCookBookByRemoteId(cookBookId)
                    .flatMap {
                        // The insert waits for the local cook book lookup, then the cache reloads
                        // and the built recipe is emitted.
                        cookBookDao.insertRecipe(recipeRepositoryUtils.convertRecipeToEntity(recipe, cookBookId)).toSingle()
                    }
                    .refresh()
                    .map { recipe }
            }
    }

    override fun manageCookBookDigitalVisibility(idCookbook: String, visibility: Boolean): Single<Boolean> {
        // Only the cached bundles change and nothing is written to the DAO, so the next reload
        // from the database replaces them. With no cached data this does nothing and still returns
        // true.
        cookBookDigitalWithRecipeListSubject.value?.data?.also {
            // The bundles are changed in place, so the list already held by the subject is changed
            // before the new emission.
            for (cookBookWithDetailBundle in it) {
                if (cookBookWithDetailBundle.cookBook.id == idCookbook) {
                    cookBookWithDetailBundle.isVisible = visibility
                }
            }
            // The new Result wraps the same list object, and subscribers get it again with the
            // updated isVisible flags.
            cookBookDigitalWithRecipeListSubject.onNext(Result.fromData(it))
        }
        return Single.just(true)
    }

    //Utils
    private fun fetchCookBookWithDetailBundleSingle(): Single<List<CookBookWithDetailBundle>> {
        // subscribeOn runs the database read on the computation scheduler. The true flag matches
        // the one used when creating and deleting cook books here.
        return cookBookDao.fetchCookBooks(true)
            .subscribeOn(Schedulers.computation())
            .map { cookBookDetailEntityList ->
                cookBookDetailEntityList.map {
                    val cookBook = recipeRepositoryUtils.convertEntityToCookBook(it.cookBook)
                    // Ascending by position; recipes with a null position sort first.
                    val recipeList = it.recipes.sortedBy { it.position }.map { recipeEntity ->
                        recipeRepositoryUtils.convertEntityToRecipe(recipeEntity)
                    }
                    // Each bundle pairs the converted cook book with its recipes in position
                    // order.
                    CookBookWithDetailBundle(cookBook, recipeList)
                }
            }
    }

    /**
     * This error value is what makes the cached stream reload from the DAO. It is used as the
     * initial value and after a flush.
     */
    private fun createInvalidCookBookList(): Result<List<CookBookWithDetailBundle>> {
        return Result.fromError(RuntimeException("invalid digital cook book list with recipes"))
    }

    // Reloads the local cook books into the cache subject, then passes the original value on
    private fun <T> Single<T>.refresh(): Single<T> {
        // The reload runs only after the upstream succeeds, so a failed write never updates the
        // cache. The subject gets the new list on the main thread, and the original value also
        // continues on the main thread. For example, adding a cook book emits its id only after
        // the reloaded list has been published.
        return this.flatMap { input ->
            fetchCookBookWithDetailBundleSingle()
                .observeOn(AndroidSchedulers.mainThread())
                .map { list ->
                    cookBookDigitalWithRecipeListSubject.onNext(Result.fromData(list))
                    input
                }
        }
    }
}
