/*
 * Wraps a flow of Result brand responses so that every collection routes its items through
 * CachedProductBrandCollector, which turns failures into cached, Skip or Error wrappers.
 */
package it.bravetro.app.model.repository

import it.bravetro.app.model.remote.data.ProductBrandResponse
import it.bravetro.app.model.repository.CacheRepository.CachedModelWrapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CachedProductBrandFlow(
  private val flow: Flow<Result<CachedModelWrapper<ProductBrandResponse>>>,
  private val repository: CacheRepository,
  private val cacheId: String,
  private val skipIfError: Boolean
) : Flow<CachedModelWrapper<ProductBrandResponse>> {
  /**
   * Each collect call builds a fresh collector bound to the caller's collector, with the same
   * cacheId and skipIfError.
   */
  override suspend fun collect(collector: FlowCollector<(CachedModelWrapper<ProductBrandResponse>)>)
      = flow.collect(
      CachedProductBrandCollector(
          collector = collector,
          repository = repository,
          cacheId = cacheId,
          skipIfError = skipIfError
      ))
}
