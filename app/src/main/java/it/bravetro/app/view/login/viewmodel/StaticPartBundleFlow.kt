/*
 * Cold flow of static part bundles. Each collection subscribes to the upstream through a
 * StaticPartBundleCollector wrapped around the downstream collector.
 */
package it.bravetro.app.view.login.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StaticPartBundleFlow<T>(private val upstream: Flow<T>) :
    Flow<LoginManualViewModel.StaticPartBundle> {
    override suspend fun collect(collector: FlowCollector<LoginManualViewModel.StaticPartBundle>) {
        upstream.collect(
            StaticPartBundleCollector(
                collector = collector
            )
        )
    }
}
