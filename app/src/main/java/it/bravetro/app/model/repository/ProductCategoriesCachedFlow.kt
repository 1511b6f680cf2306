/*
 * Turns each remote result for product categories into a cache wrapper, falling back to the copy
 * cached under cacheId when the result failed. For every source item it reads the cached JSON once
 * and parses it; a read or parse failure is logged and treated as no cache. Successful results
 * pass through unchanged.
 */
package it.bravetro.app.model.repository

import it.bravetro.app.commons.JsonMapperManager
import it.bravetro.app.model.remote.data.ProductCategoriesGetResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import timber.log.Timber

class ProductCategoriesCachedFlow(
    private val source: Flow<Result<CacheRepository.CachedModelWrapper<ProductCategoriesGetResponse>>>,
    private val repository: CacheRepository,
    private val cacheId: String,
    private val skipIfError: Boolean
) : Flow<CacheRepository.CachedModelWrapper<ProductCategoriesGetResponse>> by flow({
    source.collect { getResult ->
        val cachedModel =
            repository.bravetroDataStore.stringFlow(cacheId)
                .map { cachedModelStr ->
                    cachedModelStr?.runCatching {
                        JsonMapperManager.MAPPER.readValue(
                            cachedModelStr,
                            ProductCategoriesGetResponse::class.java
                        )
                    }?.getOrThrow()
                }
                .catch {
                    // Emitting null here means a corrupt cached string drops to the skip or error
                    // branch instead of failing the whole flow.
                    Timber.d(it)
                    emit(null)
                }
                .first()

        // Fallback used only when the remote result failed: cached copy, skip or error.
        val targetValue by lazy {
            // This block runs only on first access, which happens only when getResult failed. For
            // example, a failure with no cache and skipIfError false yields an Error that carries
            // the remote exception.
            cachedModel?.let {
                repository.fromDataStore(
                    it,
                    cacheId
                )
            } ?: if (skipIfError)
                    CacheRepository.CachedModelWrapper.Skip<ProductCategoriesGetResponse>(cacheId)
                else
                    CacheRepository.CachedModelWrapper.Error<ProductCategoriesGetResponse>(
                        cacheId,
                        getResult.exceptionOrNull()!!
                    )
        }

        emit(
            if (getResult.isFailure) targetValue else getResult.getOrThrow()
        )
    }
})
