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
import it.bravetro.app.model.remote.data.User
import it.bravetro.app.model.repository.utils.RecipeRepositoryUtils
import org.joda.time.DateTime
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Singleton

/**
 * As a singleton, a single subject instance serves every caller in the app.
 */
@Singleton
class CookBookRepositoryPartImpl @Inject constructor(
    private val cookBookDao: CookBookDao,
    private val recipeRepositoryUtils: RecipeRepositoryUtils,
    private val networkProvider: NetworkProvider
) : ICookBookRepositoryPart {

    /**
     * Behavior subject which keeps updated cook book list with recipes.
     * When any method alters the cook book list (with or without recipes), this subject has to be notified
     * to update his internal saved state.
     *
     * How to notify the update:
     *   - wrap the altering [Single] with [refreshCookBookSubject].
     *   - when several singles are chained, call [refreshCookBookSubject] only on the last single of the chain.
     */
    private val cookBookWithRecipeListSubject: BehaviorSubject<Result<List<CookBookWithDetailBundle>>>
            = BehaviorSubject.createDefault(
        createInvalidCookBookList()
    )

    /**
     * [cookBookWithRecipeListSubject] observable used for:
     *   - [getCookBookWithDetailListObservable]
     *   - [getCookBookWithDetailListSingle]
     *   - [getCookBookListObservable]
     *   - [getCookBookListSingle]
     *   - all other method which api uses the cook book list (with or without recipe)
     * This observable guarantee that [cookBookWithRecipeListSubject] actually have a cook book list with recipes.
     * If not, the observable will fetch the DB and update [cookBookWithRecipeListSubject]
     */
    private val cookBookWithRecipeListObservable: Observable<Result<List<CookBookWithDetailBundle>>> =
        cookBookWithRecipeListSubject
            .flatMapSingle { result ->
                if (result.isError) {
                    // --> load from the local DB and update cookBookSubject
                    fetchCookBookWithDetailBundleSingle()
                        .toResult()
                        .map {
                            // The value held by the subject is filled in place rather than sent
                            // with onNext, so the subject is not re-triggered from inside its own
                            // flatMapSingle. Later subscribers receive the filled object. If the
                            // DB read fails, error stays set, so the next subscription reads the
                            // DB again.
                            result.data = it.data
                            result.error = it.error
                            result
                        }
                } else {
                    Single.just(result)
                }
            }

    /**
     * ## Facade for the app
     */

    override fun flushCookBooksNormal() {
        // The subject is reset to the invalid list so the next read reloads from the DB instead of
        // serving the cook books just deleted.
        cookBookDao.deleteAllCookBooks(isDigital = false)
        cookBookWithRecipeListSubject.onNext(createInvalidCookBookList())
    }

    /**
     * A result without data maps to an empty list.
     */
    override fun getCookBookListObservable(): Observable<List<CookBookItem>> = cookBookWithRecipeListObservable
        .map { result ->
            result.data?.map { it.cookBook } ?: emptyList()
        }

    /**
     * Emit cook book for the given cookBookId wrapped in a [Result].
     */
    override fun getCookBookResultObservable(cookBookId: String): Observable<Result<CookBookItem>> = getCookBookListObservable()
        .map { cookBookList ->
            cookBookList.first { it.id == cookBookId }
        }
        .toResult() //  wrap the emission

    override fun getCookBookListSingle(): Single<List<CookBookItem>> = getCookBookListObservable().toSingle()

    override fun getCookBookCountSingle(): Single<Int> = getCookBookListSingle()
        .map { list -> list.size }

    /**
     * Matching uses Recipe equality over all of its properties, not recipeKey alone as
     * isRecipeFavoriteObservable does.
     */
    override fun getCookBookListByRecipeSingle(recipe: Recipe): Single<List<CookBookItem>> = getCookBookWithDetailListSingle()
        .map { cookBookWithRecipeList ->
            cookBookWithRecipeList.filter { cookBookWithRecipeBundle ->
                cookBookWithRecipeBundle.recipeList.contains(recipe)
            }.map { it.cookBook }
        }

    /**
     * Errors become an empty list, so subscribers never receive onError from this chain.
     */
    override fun getCookBookWithDetailListObservable(): Observable<List<CookBookWithDetailBundle>> = cookBookWithRecipeListObservable
        .map { result -> result.data ?: emptyList() }
        .onErrorReturnItem(emptyList()) // on error, return empty list
        .hide()

    override fun getCookBookWithDetailListSingle(): Single<List<CookBookWithDetailBundle>> = getCookBookWithDetailListObservable().toSingle()

    /**
     * The local row is written only after the server returns an id. A failed post stores nothing
     * locally.
     */
    override fun addCookBookSingle(cookbookName: String): Single<String> = networkProvider.performDoCookBookPost(cookbookName)
        .map { it.id }
        .flatMap { cookBookRemoteId: String ->
            val cookbookEntity = CookBookEntity(
                remoteId = cookBookRemoteId,
                name = cookbookName,
                lastModificationDate = DateTime.now().millis
            )
            cookBookDao.insertOrReplaceCookBook(cookbookEntity)
                .toSingle()
                .map { cookBookRemoteId }
        }
        // repository - refresh subject here
        .refreshCookBookSubject()

    /**
     * The local name changes only after the server update succeeds.
     */
    override fun performDoCookbookPut(cookbookId: String, cookbookName: String): Single<Boolean> =
        networkProvider.performDoCookbookPut(cookbookId, cookbookName)
            .flatMap {
                cookBookDao.updateCookBookName(
                    cookBookRemoteId = cookbookId,
                    name = cookbookName
                ).toSingleDefault(true)
            }
            // repository - refresh subject here
            .refreshCookBookSubject()

    /**
     * The local row is removed only after the server delete succeeds.
     */
    override fun performDoCookbookDelete(cookbookId: String): Single<Boolean> =
        networkProvider.performDoCookbookDelete(cookbookId)
            .flatMap {
                cookBookDao.deleteCookBookByRemoteId(cookBookRemoteId = cookbookId)
                    .toSingleDefault(true)
            }
            // repository - refresh subject here
            .refreshCookBookSubject()

    /**
     * Null id or name is sent as an empty string. The copy keeps the other fields of the source
     * cook book, and its recipes are read from the server under the new id.
     */
    override fun performDoCookbookDuplicatePost(cookBook: CookBookItem): Single<Boolean> =
        networkProvider.performDoCookbookDuplicatePost(
            cookbookId = cookBook.id ?: "",
            cookbookName = cookBook.name ?: ""
        )
            .map { it.id }
            .flatMap { duplicatedCookBookId ->
                val cookBookCopy = cookBook.copy(id = duplicatedCookBookId)
                // Recipes are fetched for the new cook book id, not the source id.
                networkProvider.performDoCookBookRecipesGet(duplicatedCookBookId)
                    .map { it.recipes ?: emptyList() }
                    .flatMap { recipeList ->
                        recipeRepositoryUtils.persistCookBookSingle(cookBookCopy, recipeList)
                    }

            }
            // repository - refresh subject here
            .refreshCookBookSubject()

    override fun performDoCookbookRecipeSaveOrderPut(recipeList: List<Recipe>): Single<List<Boolean>> {
        val recipeBodyList = recipeList.mapIndexed { index, recipe ->
            CookBookRecipeBodyRequest().apply {
                this.recipeId = recipe
                    .cookbookRecipeAttributes
                    ?.id
                // The list order becomes the saved order with zero-based positions: [A, B, C] is
                // sent as A=0, B=1, C=2.
                this.position = index
            }
        }
        // The synchronous DB position update runs on the computation scheduler, not on the thread
        // the network response arrives on.
        return networkProvider.performDoCookbookRecipePut(recipeBodyList)
            .observeOn(Schedulers.computation())
            .map {
                val mappedRecipes = recipeBodyList.map {
                    Pair<String, Int>(
                        first = it.recipeId!!, // never null
                        second = it.position!!
                    )
                }.toTypedArray()
                cookBookDao.updateRecipesPositionSync(*mappedRecipes)
            }
            // repository - refresh subject here
            .refreshCookBookSubject()
    }

    /**
     * Keys are matched across all cook books, so a recipe saved in several cook books is removed
     * from each of them.
     */
    override fun performDoCookBookRecipeDelete(vararg recipes: Recipe): Single<Boolean> {
        // get all recipeRemoteIds for paired recipeKeys
        return getCookBookRecipeIdListByKeySingle(*recipes.map { it.recipeKey }.toTypedArray())
            .flatMap { recipeIdList ->
                networkProvider.performDoCookBookRecipeDelete(
                    recipeIdList
                ).map {
                    // locally delete recipe too
                    recipeIdList.forEach { recipeIdToDelete ->
                        cookBookDao.deleteRecipeByRemoteId(recipeIdToDelete)
                            .blockingGet()
                    }
                    // Local deletes happen only after the server delete succeeds, one blocking
                    // call per id.
                    true
                }
            }
            // repository - refresh subject here
            .refreshCookBookSubject()
    }

    // the subject is refreshed by each performDoCookBookRecipePost call
    override fun performDoCookBookRecipeListPost(recipeList: List<Recipe>, cookBookId: String): Single<Boolean> {
        // Single.zip over an empty list of sources fails instead of emitting, so an empty input
        // returns false without any network call.
        if (recipeList.isEmpty()) return Single.just(false)
        // Each post reloads the subject, so N recipes cause N DB reloads. If one post fails, zip
        // fails, although earlier posts may already be stored on the server and locally.
        return Single.zip(
            recipeList.map { currentRecipe ->
                // convenient RECIPE 2 COOKBOOK post request
                performDoCookBookRecipePost(currentRecipe, cookBookId)
            }, {
                // The individual responses are discarded; success of all posts yields true.
                true
            })
    }

    // the subject is refreshed inside this method
    override fun performDoCookBookRecipePost(recipe: Recipe, cookBookId: String): Single<GenericResponse> = networkProvider.performDoCookBookRecipePost(recipe.type, cookBookId, recipe.recipeKey)
        .flatMap { recipePostResponse ->
            cookBookDao.getCookBookByRemoteId(cookBookId)
                // convenient cook book to hold the recipe
                .flatMap { localCookBook ->
                    // recipe copy to get cookBookRecipeRemoteId
                    val recipeCopy = recipe.copy(
                        cookbookRecipeAttributes = CookbookRecipeAttributes(
                            id = recipePostResponse.cookbookRecipeAttributes?.id ?: "",
                            cookbookId = recipePostResponse.cookbookRecipeAttributes?.cookbookId,
                            insertionDate = recipePostResponse.cookbookRecipeAttributes?.insertionDate ?: DateTime.now().millis,
                            position = recipePostResponse.cookbookRecipeAttributes?.position,
                            type = recipePostResponse.cookbookRecipeAttributes?.type ?: recipe.type
                        )
                    )
                    // convenient remote (copy) RECIPE to be inserted into specified cookbook id
                    cookBookDao.insertRecipe(
                        recipeRepositoryUtils.convertRecipeToEntity(recipeCopy, cookBookId)
                    ).toSingle()
                }
                .refreshCookBookSubject()
                .map { recipePostResponse }
        }

    override fun synchronizeCookBooksSingle(user: User)
            : Single<List<CookBookItemSyncStateBundle>> {
        return when {
            // Guests get an empty list without any network call, but the subject is still reloaded
            // from the DB by the trailing refresh.
            user.isGuest -> Single.just(emptyList())
            else -> networkProvider.performDoCookBookGet()
                .flatMap { cookBookResponse ->
                    when {
                        // When the server list is null or empty, the next step finds no remote
                        // ids, and every local non-deleted cook book is deleted.
                        !cookBookResponse.list.isNullOrEmpty() -> Single.zip(
                            (cookBookResponse.list ?: emptyList())
                                .map { cookBookItem ->
                                    networkProvider.performDoCookBookRecipesGet(cookBookItem.id ?: "")
                                        .map { it.recipes ?: emptyList() }
                                        .flatMap { recipeList ->
                                            recipeRepositoryUtils.persistCookBookSingle(cookBookItem, recipeList)
                                                .map {
                                                    // A failed cook book still appears in the state list
                                                    // with isSyncWell = false, so its id counts as
                                                    // existing and the local copy is kept. One failure
                                                    // never aborts the whole sync.
                                                    CookBookItemSyncStateBundle(
                                                        cookBookItem = cookBookItem,
                                                        sync = true
                                                    )
                                                }
                                        }
                                        // avoid error on internal logic
                                        .onErrorReturnItem(
                                            CookBookItemSyncStateBundle(
                                                cookBookItem = cookBookItem,
                                                sync = false
                                            )
                                        )
                                }
                        ) { outputList ->
                            outputList.map {
                                // zip emits an untyped array: cast back to CookBookItemSyncStateBundle
                                it as CookBookItemSyncStateBundle
                            }.toList()
                        }
                        else -> Single.just(emptyList())
                    }
                }
                .flatMap { cookBookSyncStateList: List<CookBookItemSyncStateBundle> ->
                    // delete locally the cook books which are no longer present on the server,
                    // comparing their remoteId with the list above
                    val existingRemoteCookBookIdList: List<String?> = cookBookSyncStateList.map { it.cookBookItem.id }
                    // filter based on local
                    cookBookDao.getCookBooks(isDigital = false)
                        .flatMap { localCookBookList ->
                            val alreadyRemovedFromServer = localCookBookList.toMutableList()
                                .filter { !existingRemoteCookBookIdList.contains(it.remoteId) }
                            Timber.d("Already removed from server:\n" + alreadyRemovedFromServer.map { it.remoteId })
                            // Local cook books whose remoteId is absent from the synced list are
                            // removed, including those left out when the server returned no list.
                            cookBookDao.deleteCookBook(*alreadyRemovedFromServer.toTypedArray())
                                .toSingleDefault(true)
                        }
                        .map { cookBookSyncStateList }
                }
        }.refreshCookBookSubject() // single returned to upstream
    }

    //region DB utils
    override fun isRecipeFavoriteObservable(recipe: Recipe): Observable<Boolean> = getCookBookWithDetailListObservable()
        .map { cookBookWithRecipeBundleList ->
            cookBookWithRecipeBundleList.map { cookBookWithRecipeBundle ->
                cookBookWithRecipeBundle.recipeList.firstOrNull { it.recipeKey == recipe.recipeKey } != null
            }.any { it } // return true whether at least 1 recipeKey is found in cookbooks
        }

    override fun isRecipeFavoriteSingle(recipe: Recipe): Single<Boolean> = isRecipeFavoriteObservable(recipe).toSingle()
    //endregion

    //region Shared
    override fun getCookBookRecipeKeyListObservable(): Observable<List<String>> = getCookBookWithDetailListObservable()
        .map { cookbookWithRecipeList ->
            cookbookWithRecipeList.map { cookbookWithRecipe ->
                cookbookWithRecipe
                    .recipeList
                    .map { it.recipeKey } // recipeKeys list
            }.flatten().distinct()
        }

    /**
     * replay(1).refCount() gives late subscribers the latest list. The upstream connects on the
     * first subscriber and is disconnected when the last subscriber leaves. Each call builds a separate
     * replayed chain.
     */
    override fun getCookBookRecipeKeyListObservable(cookBookId: String): Observable<List<String>> = getCookBookWithDetailListObservable()
        .map { cookbookWithRecipeList ->
            (cookbookWithRecipeList
                .firstOrNull { it.cookBook.id == cookBookId }
                ?.recipeList
                ?.map { it.recipeKey } // recipeKeys list
                ?: emptyList()).distinct()
        }
        .replay(1).refCount()

    /**
     * Same replay behaviour as above. An unknown cookBookId yields an empty list.
     */
    override fun getCookBookRecipeListObservable(cookBookId: String): Observable<List<Recipe>> = getCookBookWithDetailListObservable()
        .map { cookbookWithRecipeList ->
            cookbookWithRecipeList.firstOrNull { it.cookBook.id == cookBookId }
                ?.recipeList
                ?: emptyList()
        }.replay(1).refCount() // replay the latest list

    /**
     * This mutates the bundles held by the subject and re-emits them, in memory only. Any later DB
     * reload rebuilds the bundles without the visible argument, so they carry the constructor
     * default again.
     */
    override fun manageCookBookVisibility(idCookbook: String, visibility: Boolean): Single<Boolean> {
        val cookBooks: List<CookBookWithDetailBundle>? = cookBookWithRecipeListSubject.value?.data
        cookBooks?.forEach {
            if (it.cookBook.id == idCookbook) {
                it.isVisible = visibility
            }
        }
        // When the subject holds the invalid list, data is null and nothing is emitted, yet true
        // is still returned.
        if (cookBooks != null) {
            cookBookWithRecipeListSubject.onNext(Result.fromData(cookBooks))
        }
        return Single.just(true)
    }
//endregion

    /**
     * ## Internal methods
     */

    /**
     * Get cookBook recipe remoteId for the given recipe keys
     * @param recipeKeys recipe keys to search in all cook books
     */
    private fun getCookBookRecipeIdListByKeySingle(vararg recipeKeys: String): Single<List<String>> = getCookBookWithDetailListSingle()
        .map { cookBookWithRecipeList ->
            cookBookWithRecipeList.flatMap { cookBook ->
                cookBook.recipeList
                    .filter { recipeKeys.contains(it.recipeKey) }
                    .mapNotNull { it.cookbookRecipeAttributes?.id }
                    .distinct()
            }
        }

    private fun createInvalidCookBookList() = Result.fromError<List<CookBookWithDetailBundle>>(RuntimeException("invalid cook book list with recipes"))

    /**
     * Recipes are sorted by the stored position, which is what the position save writes.
     */
    private fun fetchCookBookWithDetailBundleSingle(): Single<List<CookBookWithDetailBundle>> = cookBookDao.fetchCookBooks(isDigital = false)
        .subscribeOn(Schedulers.computation())
        .map { cookBookWithRecipesList ->
            cookBookWithRecipesList.map { cookBookWithRecipes ->
                CookBookWithDetailBundle(
                    cookBook = recipeRepositoryUtils.convertEntityToCookBook(cookBookWithRecipes.cookBook),
                    recipeList = cookBookWithRecipes
                        .recipes
                        .sortedBy { it.position } // sort recipes (in cook book)
                        .map { recipeRepositoryUtils.convertEntityToRecipe(it) }
                )
            }
        }

    /**
     * Refresh the [cookBookWithRecipeListSubject] with the latest cook book list with recipes loaded from the DB
     * after the receiver [Single] has succeeded, then emit the receiver's original value [T].
     */
    private fun <T> Single<T>.refreshCookBookSubject(): Single<T> = this
        .flatMap { value: T ->
            // inform the cookBookSubject a change has occurred
            fetchCookBookWithDetailBundleSingle()
                // as result has to be returned the value received on Single call
                .observeOn(AndroidSchedulers.mainThread())
                .map {
                    // put the latter found items in sorted list in subject
                    cookBookWithRecipeListSubject.onNext(Result.fromData(it)) // set data
                    // The subject update and everything downstream run on the main thread after
                    // observeOn. The caller receives its own value, not the reloaded list.
                    value // return original flow value
                }
        }

}
