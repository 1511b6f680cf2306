/*
 * Catch handler for cached brand reads: it logs the throwable through Timber at debug level and
 * emits null, which the cache lookup treats as no value.
 */
package it.bravetro.app.model.repository

import it.bravetro.app.model.remote.data.ProductBrandResponse
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class ProductBrandStringErrorHandler :
    suspend (FlowCollector<(ProductBrandResponse?)>, Throwable) -> Unit
    {
  override suspend fun invoke(collector: FlowCollector<(ProductBrandResponse?)>, e: Throwable) {
    Timber.d(e)
    collector.emit(value = null)
  }
}
