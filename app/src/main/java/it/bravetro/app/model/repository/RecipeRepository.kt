/*
 * Serves recipe data by passing calls through to NetworkProvider, caching three lists in memory
 * and keeping a short most-recently-viewed recipe list. Categories, chefs and the year-filtered
 * search are exposed as cold flows. Each loader checks its field, takes its own mutex, checks
 * again, then fetches on the injected dispatcher, so only one request runs at a time and only a
 * successful result is cached. The viewed list is stored as JSON in preferences and published
 * through a BehaviorSubject. flush clears all of this state, including the cookbook data handled
 * by the aggregator base.
 */
package it.bravetro.app.model.repository

import com.fasterxml.jackson.core.type.TypeReference
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import it.bravetro.app.commons.JsonMapperManager
import it.bravetro.app.model.di.DispatcherIo
import it.bravetro.app.model.local.pref.KeyPreferences
import it.bravetro.app.model.remote.NetworkProvider
import it.bravetro.app.model.remote.data.ChefSaporieGetResponse
import it.bravetro.app.model.remote.data.Product
import it.bravetro.app.model.remote.data.ProductsSearchPostRequest
import it.bravetro.app.model.remote.data.Recipe
import it.bravetro.app.model.remote.data.RecipeCategory
import it.bravetro.app.model.remote.data.RecipesCategoriesResponse
import it.bravetro.app.model.remote.data.RecipesFiltersGetResponse
import it.bravetro.app.model.remote.data.RecipesPostResponse
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import timber.log.Timber

/**
 * The two cookbook parts are not kept here; they go straight to the RecipeRepositoryAggregator
 * base class.
 */
class RecipeRepository @Inject constructor(
    private val userRepository: UserRepository,
    private val networkProvider: NetworkProvider,
    @DispatcherIo private val dispatcher: CoroutineDispatcher,
    cookBookRepositoryPartImpl: CookBookRepositoryPartImpl,
    cookBookDigitalRepositoryPartImpl: CookBookDigitalRepositoryPartImpl
) : RecipeRepositoryAggregator(cookBookRepositoryPartImpl, cookBookDigitalRepositoryPartImpl) {

    /**
     * These caches use null to mean "not loaded yet". A failed fetch leaves the field null, so the
     * next collection of the matching flow tries the network again.
     */
    private var categories: List<RecipeCategory>? = null
    private var chefSaporie: List<ChefSaporieGetResponse.ItemChefSaporie>? = null
    private var recipeByLastYear: List<Recipe>? = null

    /**
     * createDefault makes value non-null from the start. An empty list here is read as "not yet
     * loaded from preferences" by getLastRecipeViewedListObservable.
     */
    private val lastViewedRecipeListSubject: BehaviorSubject<List<Recipe>> =
        BehaviorSubject.createDefault(emptyList())

    private val chefSaporieMutex = Mutex()
    /**
     * Each collection calls the loader again. After the first successful fetch, the loader returns
     * the cached list without touching the network.
     */
    val chefSaporieFlow: Flow<List<ChefSaporieGetResponse.ItemChefSaporie>> = flow {
        emit(getChefSaporieSuspend())
    }

    private val recipeByLastYearMutex = Mutex()
    val recipeByLastYearFlow: Flow<List<Recipe>> = flow {
        emit(getRecipeByLastYearSuspend())
    }

    private val categoriesMutex = Mutex()
    val categoriesFlow: Flow<List<RecipeCategory>> = flow {
        emit(getCategoriesSuspend())
    }

    /**
     * Resetting the subject to empty and deleting the stored JSON together means a later
     * getLastRecipeViewedListObservable reloads from preferences and finds nothing.
     */
    override val flush: suspend () -> Unit = {
        categories = null
        chefSaporie = null
        recipeByLastYear = null

        flushCookBooksNormal()
        flushCookBooksDigital()
        lastViewedRecipeListSubject.onNext(emptyList())
        KeyPreferences.prefs.getString("pref_last_viewed_recipe_list").delete()
        Unit
    }

    /**
     * The check before locking keeps the cached path free of mutex contention.
     */
    private suspend fun getChefSaporieSuspend(): List<ChefSaporieGetResponse.ItemChefSaporie> {
        if (chefSaporie != null) {
            return chefSaporie!!
        }
        return chefSaporieMutex.withLock {

            // Checked again under the lock because another coroutine may have filled the cache
            // while this one waited.
            if (chefSaporie != null) {
                return@withLock chefSaporie!!
            }

            return@withLock withContext(dispatcher) {

                // On failure getOrDefault returns an empty list without storing it, so the error
                // is not cached.
                runCatching {
                    getAllChefSaporieSingle().await().list
                }.onSuccess {
                    chefSaporie = it
                }.getOrDefault(emptyList())
            } ?: emptyList()
        }
    }

    private suspend fun getRecipeByLastYearSuspend(): List<Recipe> {
        if (recipeByLastYear != null) {
            return recipeByLastYear!!
        }

        return recipeByLastYearMutex.withLock {

            if (recipeByLastYear != null) {
                return@withLock recipeByLastYear!!
            }

            return@withLock withContext(dispatcher) {
                runCatching {
                    // A null recipes field becomes an empty list, and that empty list is cached
                    // like any other successful result.
                    networkProvider.performDoRecipeSearchPost(null, null, null, null, 4).await().recipes
                        ?: emptyList()
                }.onSuccess {
                    recipeByLastYear = it
                }.getOrDefault(emptyList())
            } ?: emptyList()
        }
    }

    private suspend fun getCategoriesSuspend(): List<RecipeCategory> {
        if (categories != null) {
            return categories!!
        }

        return categoriesMutex.withLock {

            if (categories != null) {
                return@withLock categories!!
            }

            return@withLock withContext(dispatcher) {
                runCatching {
                    getRecipesCategoriesSingle().await()
                }.onSuccess {
                    categories = it
                }.getOrDefault(emptyList())
            } ?: emptyList()
        }
    }

    /**
     * A response without categories maps to an empty list instead of null.
     */
    fun getRecipesCategoriesSingle(): Single<List<RecipeCategory>> {
        return networkProvider.performDoRecipesCategories().map { recipesCategoriesResponse: RecipesCategoriesResponse ->
            recipesCategoriesResponse.categories ?: emptyList()
        }
    }

    /**
     * A null recipes field gives null. An empty list makes first() throw, which fails the Single.
     */
    fun getRecipeByUrlSingle(recipeUrl: String): Single<Recipe?> {
        return networkProvider.performDoRecipeSearchPost(listOf(recipeUrl), null, null, null, null).map { response ->
            response.recipes?.first()
        }
    }

    fun performDoRecipeSearchPost(
        urls: List<String>? = null,
        textSearch: String? = null,
        tagAnd: List<String>? = null,
        tagOr: List<String>? = null,
        lastYear: Int? = null
    ): Single<RecipesPostResponse> {
        return networkProvider.performDoRecipeSearchPost(
            urls,
            textSearch,
            tagAnd,
            tagOr,
            lastYear
        )
    }

    /**
     * There is no withContext here, so the await runs in the caller's context. The products field
     * is returned as it is and may be null.
     */
    suspend fun getProductsDetailsSuspend(
        eanCodes: List<String>? = null,
        variantCodes: List<String>? = null
    ): List<Product>? {
        return networkProvider.performProductsSearchPost(
            ProductsSearchPostRequest(
                eanCodes,
                variantCodes
            )
        ).await().products
    }

    fun performDoRecipesFiltersGet(): Single<RecipesFiltersGetResponse> {
        return networkProvider.performDoRecipesFiltersGet()
    }

    fun getAllChefSaporieSingle(): Single<ChefSaporieGetResponse> {
        return networkProvider.performDoChefSaporieGet()
    }

    /**
     * Both chef lookups call performChefRecipeSearchPost. This one fills only the first argument,
     * and getRecipeDetailSaporie fills only the second.
     */
    fun getChefRecipeSaporie(saporiePath: String): Single<RecipesPostResponse>? {
        return networkProvider.performChefRecipeSearchPost(
            saporiePath,
            null,
            null,
            null
        )
    }

    fun getRecipeDetailSaporie(nodeName: String): Single<RecipesPostResponse>? {
        return networkProvider.performChefRecipeSearchPost(
            null,
            nodeName,
            null,
            null
        )
    }

    /**
     * remove(recipe) uses Recipe equality, so viewing a recipe again moves it to the front instead
     * of adding a duplicate. The cap is applied after that removal. For example, with [A,B,C,D,E],
     * viewing F removes nothing, drops E and gives [F,A,B,C,D]. Viewing C then gives [C,F,A,B,D].
     * If parsing or saving throws, the error is only logged and the subject keeps its old value.
     */
    fun trackRecipeViewed(recipe: Recipe) {
        try {
            getLastViewedListSync().let { recipesTrack ->
                recipesTrack.remove(recipe)
                if (recipesTrack.size >= 5) {
                    recipesTrack.removeAt(recipesTrack.lastIndex)
                }
                recipesTrack.add(0, recipe)
                saveLastRecipeViewedList(recipesTrack)
                lastViewedRecipeListSubject.onNext(recipesTrack)
            }
        } catch (ex: java.lang.Exception) {
            Timber.d("Something went wrong during last recipe viewed tracking: ${ex.message}")
        }
    }

    /**
     * The list is read from preferences only when the subject is still empty. hide() stops callers
     * from pushing values into the subject. If reading fails, the fallback Observable emits once
     * and is not tied to the subject.
     */
    fun getLastRecipeViewedListObservable(): Observable<List<Recipe>> {
        return try {
            if (lastViewedRecipeListSubject.value!!.isEmpty()) {
                lastViewedRecipeListSubject.onNext(getLastViewedListSync())
            }
            lastViewedRecipeListSubject.hide()

        } catch (ex: java.lang.Exception) {
            Timber.d("Something went wrong during last recipe viewed retrieving: ${ex.message}")
            Observable.just(emptyList<Recipe>())
        }
    }

    /**
     * data!! throws before either launch if the user result has no data. Each sync is wrapped in
     * runCatching under supervisorScope, so one failing does not cancel the other. supervisorScope
     * waits for both children, so the Job returned is the second launch, which has already
     * finished.
     */
    suspend fun synchronizeCookBooksSuspend(): Job = withContext(dispatcher) {
        supervisorScope {
            val currentUserKeychain = with(userRepository.getUserResultSuspend().data!!) { this }

            launch {
                runCatching {
                    synchronizeCookBooksSingle(currentUserKeychain).await()
                }
            }

            launch {
                runCatching {
                    synchronizeCookBooksDigitalSingle(currentUserKeychain).await()
                }
            }
        }
    }

    /**
     * An unset key or an empty string gives an empty list. Otherwise Jackson parses the stored
     * JSON, and any parse error goes to the caller's try. toMutableList gives trackRecipeViewed a
     * list it can edit.
     */
    private fun getLastViewedListSync(): MutableList<Recipe> {
        return with(KeyPreferences.prefs.getString("pref_last_viewed_recipe_list")) {
            if (isSet) {
                if (get().isNotEmpty()
                ) {
                    JsonMapperManager.MAPPER.readValue(get(), object : TypeReference<List<Recipe>>() {})
                } else {
                    emptyList()
                }
            } else {
                emptyList()
            }
        }.toMutableList()
    }

    /**
     * Writes the whole list as one JSON string, replacing what was stored before.
     */
    private fun saveLastRecipeViewedList(lastViewedRecipeList: List<Recipe>) {
        KeyPreferences.prefs.getString("pref_last_viewed_recipe_list")
            .set(JsonMapperManager.MAPPER.writeValueAsString(lastViewedRecipeList))
    }

    /**
     * Builds ten recipes whose fields are derived from the loop index. For index 2 the string
     * arguments include "Chef2", "Level 2", "2" and "12". The fifteenth argument repeats "Ricetta
     * test " index+1 times, so index 2 joins three copies with spaces.
     */
    object Mock {
        val recipeList: List<Recipe> = run {
            arrayListOf<Recipe>().also { recipeList ->
                repeat(10) {
                    recipeList.add(
                        Recipe(
                            "Chef$it",
                            "https://picsum.photos/20$it/20$it",
                            null,
                            null,
                            null,
                            null,
                            "Level $it",
                            null,
                            "tartare-di-filetto-di-vitellone-bianco-dellappennino-centrale-con-salsa-guacamole",
                            it.toString(),
                            null,
                            null,
                            null,
                            "1$it",
                            (0 until it + 1).joinToString(" ") { "Ricetta test " },
                            null,
                            null,
                            null,
                            null,
                            null
                        )
                    )
                }
            }
        }
    }
}
