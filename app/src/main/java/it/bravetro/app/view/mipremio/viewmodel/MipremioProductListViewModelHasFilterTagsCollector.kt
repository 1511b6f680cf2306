/*
 * Turns each upstream list into a Boolean for the downstream collector: true when the list has at
 * least one element, false when it is empty.
 */
package it.bravetro.app.view.mipremio.viewmodel

import kotlinx.coroutines.flow.FlowCollector

class MipremioProductListViewModelHasFilterTagsCollector constructor(
	private val downstream: FlowCollector<Boolean>
) : FlowCollector<List<*>> {
	override suspend fun emit(value: List<*>) {
		downstream.emit(
					value.isNotEmpty()
				)
	}
}
