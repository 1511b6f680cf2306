/*
 * Forwards successful Result values of brand responses downstream, unwrapped. On a failure it
 * reads the value cached under cacheId once and emits that, or emits Skip or Error according to
 * skipIfError.
 */
package it.bravetro.app.model.repository

import it.bravetro.app.model.remote.data.ProductBrandResponse
import it.bravetro.app.model.repository.CacheRepository.CachedModelWrapper
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first

internal class CachedProductBrandCollector(
  private val collector: FlowCollector<CachedModelWrapper<ProductBrandResponse>>,
  private val repository: CacheRepository,
  private val cacheId: String,
  private val skipIfError: Boolean
) : FlowCollector<Result<CachedModelWrapper<ProductBrandResponse>>> {
  override suspend fun emit(value: Result<CachedModelWrapper<ProductBrandResponse>>) {
    // Successful results pass through; only a failure falls back to the cache, then to Skip or Error
    if (value.isSuccess) {
      collector.emit(value.getOrThrow())
      return
    }
    val store = repository.bravetroDataStore
    // Only the first cached value is read. The catch handler turns an exception into null, so an
    // unreadable entry falls back the same way as a missing one.
    val cached: CachedModelWrapper<ProductBrandResponse> =
        ProductBrandStringFlow(store.stringFlow(cacheId), false, store)
            .catch(ProductBrandStringErrorHandler())
            .first()
            ?.let { repository.fromDataStore<ProductBrandResponse>(it, cacheId) }
            ?: if (skipIfError) {
              CachedModelWrapper.Skip(cacheId)
            } else {
              // The !! cannot fail here, because a non-success Result always holds its exception.
              CachedModelWrapper.Error(cacheId, value.exceptionOrNull()!!)
            }
    collector.emit(cached)
  }
}
