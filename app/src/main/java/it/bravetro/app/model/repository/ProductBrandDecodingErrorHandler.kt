/*
 * Works as a catch handler for brand response flows: it logs the throwable at debug level and
 * emits null in place of the error.
 */
package it.bravetro.app.model.repository

import it.bravetro.app.model.remote.data.ProductBrandResponse
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class ProductBrandDecodingErrorHandler :
    suspend (FlowCollector<(ProductBrandResponse?)>, Throwable) -> Unit {
  override suspend fun invoke(collector: FlowCollector<(ProductBrandResponse?)>, e: Throwable) {
    Timber.d(e)
    collector.emit(value = null)
  }
}
