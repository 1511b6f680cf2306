/*
 * Exposes school-voucher data as coroutine flows built on NetworkProvider calls, driven by
 * initiative codes and collection configs from CollectionsRepository. The favorite school and the
 * school dataset are each fetched lazily when first collected and cached in a MutableStateFlow,
 * with a Mutex so that concurrent collectors trigger one network call. Resolving the favorite
 * depends on the dataset, because the returned id is looked up through getSchoolById. flush clears
 * both caches so that the next collection fetches again.
 */
package it.bravetro.app.model.repository

import it.bravetro.app.model.remote.NetworkProvider
import it.bravetro.app.model.remote.data.ASDDonationPost
import it.bravetro.app.model.remote.data.SchoolVouchersSchool
import it.bravetro.app.model.remote.data.SustainabilityV2CreditsGet
import it.bravetro.app.model.remote.data.UserBalanceGet
import it.bravetro.app.model.remote.data.config.Collection
import it.bravetro.app.model.repository.interfaces.IFlushableRepository
import it.bravetro.app.service.remote.RemoteConfig

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class SchoolVouchersRepository @Inject constructor(
    internal val networkProvider: NetworkProvider,
    internal val userRepository: UserRepository,
    private val remoteConfig: RemoteConfig,
    private val collectionsRepository: CollectionsRepository
) : IFlushableRepository {

    /**
     * Each new voucher initiative code triggers a fresh balance request, and nothing is cached
     * here. A null code emits null without a network call.
     */
    val balanceResponseFlow: Flow<UserBalanceGet.Response?> =
        collectionsRepository.voucherInitiativeCodeFlow.map {
            if (it == null) null
            else userRepository.getBalanceFromRemoteSuspend(it)
        }


    /**
     * NotFetchedYet is the only state that starts a fetch and is never emitted downstream. The two
     * Fetched states tell "no favorite" apart from "not loaded yet".
     */
    private sealed interface FavoriteSchoolRetrieval {
        sealed interface Fetched : FavoriteSchoolRetrieval

        data object NotFetchedYet : FavoriteSchoolRetrieval

        data object NoFavorite : Fetched

        data class FavoriteSelected(val school: SchoolVouchersSchool) : Fetched
    }

    /* mutex for favoriteSchool network retrieval*/
    private val schoolRetrievalMutex = Mutex()

    /* emitted once, then locked by schoolRetrievalMutex, an then filtered out */
    private val favoriteSchoolRetrievalFlow =
        MutableStateFlow<FavoriteSchoolRetrieval>(FavoriteSchoolRetrieval.NotFetchedYet)

    /**
     * Setting favoriteSchoolRetrievalFlow.value inside the lock makes the state flow emit again,
     * and that emission gets past filterIsInstance. Collectors therefore receive a value only once
     * a fetch has finished.
     */
    val favoriteSchoolFlow: Flow<SchoolVouchersSchool?> =
        favoriteSchoolRetrievalFlow.asStateFlow().onEach { state ->

            if (state !is FavoriteSchoolRetrieval.NotFetchedYet) return@onEach
            schoolRetrievalMutex.withLock {
                // This second check is needed because another collector may have completed the
                // fetch while this one waited for the lock, and without it the request would
                // repeat.
                if (favoriteSchoolRetrievalFlow.value !is FavoriteSchoolRetrieval.NotFetchedYet) return@withLock

                val asdId = networkProvider.doFavoriteAsdGetSuspend().asdId
                // A non-null id that getSchoolById cannot find in the dataset also becomes
                // NoFavorite, the same as a null id.
                favoriteSchoolRetrievalFlow.value = when {

                    asdId == null -> FavoriteSchoolRetrieval.NoFavorite

                    else -> getSchoolById(asdId)
                        ?.let { FavoriteSchoolRetrieval.FavoriteSelected(it) }
                        ?: FavoriteSchoolRetrieval.NoFavorite
                }
            }
        }.filterIsInstance<FavoriteSchoolRetrieval.Fetched>()
            .map {
                when (it) {
                    is FavoriteSchoolRetrieval.FavoriteSelected -> it.school
                    is FavoriteSchoolRetrieval.NoFavorite -> null
                }
            }


    private val hasFavoriteSchoolFlow: Flow<Boolean> = favoriteSchoolFlow.map { it != null }

    /* mutex for lazy network retrieval asdSearch */
    internal val schoolDatasetMutex = Mutex()

    private val _schoolDataset: MutableStateFlow<Map<String, SchoolVouchersSchool>?> =
        MutableStateFlow(null)

    /**
     * A null cache is filled under the lock, and the value is checked again inside so that waiting
     * collectors reuse the first result. Because updateAndGet stores the map, the same collector
     * can see the map a second time when the state flow emits it.
     */
    val schoolDataset: Flow<Map<String, SchoolVouchersSchool>> =
        _schoolDataset
            .mapNotNull { found ->
                found ?: schoolDatasetMutex.withLock {
                    _schoolDataset.value ?: _schoolDataset.updateAndGet {
                        networkProvider.doASDSearchGetSuspend().data
                            .fold(mutableMapOf<String, SchoolVouchersSchool>()) { acc, school ->
                                val itemCode = school.itemCode
                                // Schools without an itemCode are left out. If two schools share
                                // an itemCode, the later one replaces the earlier.
                                if (itemCode != null) acc[itemCode] = school

                                acc
                            }
                    }
                }
            }


    /**
     * Collectors that are already active also refetch. Resetting to NotFetchedYet re-enters the
     * onEach fetch, and a null dataset re-enters mapNotNull.
     */
    override val flush: suspend () -> Unit = {

        favoriteSchoolRetrievalFlow.value = FavoriteSchoolRetrieval.NotFetchedYet

        _schoolDataset.value = null

    }


    /**
     * Credits are requested only when the current config has initiativeCodeForDaisies, and
     * otherwise the flow emits null.
     */
    val creditsInfoFlow: Flow<SustainabilityV2CreditsGet.Response?> =
        collectionsRepository.currentVouchersConfigFlow.map {
            it?.initiativeCodeForDaisies?.let { initiativeCodeForDaisies ->
                networkProvider.performSustainabilityV2CreditsGetSuspend(initiativeCodeForDaisies)
            }
        }

    val currentCollectionConfigFlow = collectionsRepository.currentDigitalStampsConfigFlow

    suspend fun getFavoriteSchoolSuspend(): SchoolVouchersSchool? = favoriteSchoolFlow.first()

    suspend fun hasFavoriteSchoolSuspend(): Boolean = hasFavoriteSchoolFlow.first()

    /**
     * A school without an itemCode is ignored. The cache is written only after the PUT returns, so
     * if the PUT throws, the cached favorite is left as it was.
     */
    suspend fun updateFavoriteSchoolSuspend(school: SchoolVouchersSchool) {
        val schoolItemCode = school.itemCode ?: return

        networkProvider.doFavoriteAsdPutSuspend(schoolItemCode)

        favoriteSchoolRetrievalFlow.value = FavoriteSchoolRetrieval.FavoriteSelected(school)
    }

    suspend fun donateVouchers(
        initiativeCode: String,
        initiativeCodeForDaisies: String,
        amount: Long,
        schoolId: String
    ) {
        networkProvider.performASDDonationPost(
            ASDDonationPost.Request(
                amount,
                schoolId,
                initiativeCodeForDaisies,
                initiativeCodeForDaisies,
                initiativeCode
            )
        )
    }

    suspend fun getCurrentCollectionConfigSuspend(): Collection? =
        currentCollectionConfigFlow.first()

    /**
     * Returns an empty string when there is no current config or its idCollection is null.
     */
    suspend fun getCurrentCollectionIdSuspend(): String {
        return getCurrentCollectionConfigSuspend()?.idCollection ?: ""
    }

    /**
     * Suspends until the dataset is loaded, fetching it if needed, then looks up the id as an
     * itemCode key. An unknown id gives null.
     */
    private suspend fun getSchoolById(id: String): SchoolVouchersSchool? =
        schoolDataset.first()[id]
}
