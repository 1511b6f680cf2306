/*
 * Caches recommended recipe lists per component and page pair. Each pair gets a BehaviorSubject
 * seeded with an error Result; on subscription a mapper fetches from NetworkProvider while that
 * Result is an error and writes the response into the same object. Callers get plain lists, empty
 * on any failure, and flush drops every cached pair.
 */
package it.bravetro.app.model.repository

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import it.bravetro.app.commons.rx.toResult
import it.bravetro.app.model.remote.NetworkProvider
import it.bravetro.app.model.remote.data.Recipe
import it.bravetro.app.model.remote.data.Result
import it.bravetro.app.model.repository.interfaces.IFlushableRepository
import javax.inject.Inject

class RecommendationRepository @Inject constructor(
        private val networkProvider: NetworkProvider)
    : IFlushableRepository {

    /**
     * Entries are only added, never replaced, until flush clears them all.
     */
    private val recommendationRecipeKeySubjectMap: HashMap<RecommendationKey, BehaviorSubject<Result<List<Recipe>>>> = HashMap()

    override val flush: suspend () -> Unit = {
        synchronized(this) { recommendationRecipeKeySubjectMap.clear() }
    }

    /**
     * Lookup and insert run under the lock shared with flush, so concurrent callers for one pair
     * get the same subject.
     */
    fun getRecipeListObservable(componentId: String, pageId: String): Observable<List<Recipe>> = synchronized(this) {
        val key = createKey(componentId, pageId)
        var subject = recommendationRecipeKeySubjectMap[key]
        if (subject == null) {
            subject = BehaviorSubject.createDefault(createInvalidRecipeListResult())
            recommendationRecipeKeySubjectMap[key] = subject
        }
        // Hits the network only while the cached result is still an error
        fun mapRecipeList  (result: Result<List<Recipe>>): Single<Result<List<Recipe>>> {
            return if (result.isError) {
                return networkProvider
                    .performDoRecommendation(componentId, pageId)
                    .map { it.recipes ?: emptyList<Recipe>() }
                    .toResult()
                    .map {
                        // Copies the fetched outcome into the cached Result, so later subscribers
                        // to this subject see a success and skip the call; a failed fetch leaves
                        // an error and the next subscriber retries.
                        result.data = it.data
                        result.error = it.error
                        result
                    }
            } else {
                Single.just(result)
            }
        }
        subject
                .flatMapSingle(::mapRecipeList)
                .map { if (it.isSuccess) it.data!! else emptyList() }
                .onErrorReturnItem(emptyList())
                .hide()
    }

    private fun createKey(componentId: String, pageId: String): RecommendationKey = RecommendationKey(componentId, pageId)

    private fun createInvalidRecipeListResult(): Result<List<Recipe>> =
        Result.fromError(RuntimeException(INVALID_RECOMMENDATION_RECIPES_LIST))

    companion object {
        const val RECOMMENDATION_COMPONENT_POPULAR_RECIPES = "POPULAR_RECIPES"
        const val RECOMMENDATION_COMPONENT_SUGGESTED_RECIPES = "SUGGESTED_RECIPES"
        const val RECOMMENDATION_PAGE_SEZIONE_RICETTE = "SEZIONE_RICETTE"
        private const val INVALID_RECOMMENDATION_RECIPES_LIST = "invalid recommendation recipes list"
    }

    private data class RecommendationKey(val componentId: String, val pageId: String)
}
