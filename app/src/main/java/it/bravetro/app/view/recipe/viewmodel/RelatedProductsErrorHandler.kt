/*
 * Has the signature of a Flow.catch action. Whatever the throwable, it emits an empty product list
 * so that collectors still receive a value.
 */
package it.bravetro.app.view.recipe.viewmodel

import it.bravetro.app.model.remote.data.Product

import kotlinx.coroutines.flow.FlowCollector

internal class RelatedProductsErrorHandler : suspend (FlowCollector<List<Product>>, Throwable) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<List<Product>>, error: Throwable) {
        collector.emit(emptyList())
    }
}
