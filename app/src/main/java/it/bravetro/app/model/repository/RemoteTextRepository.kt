/*
 * Turns the cached label and error-label streams into lookup wrappers and offers them both as
 * flows to observe and as suspend reads that take the first emitted value. Each lookup maps the
 * shared wrapper flows, so every collection reads again from the cache repository's flows.
 */
package it.bravetro.app.model.repository

import it.bravetro.app.view.widget.helper.model.DictionaryBundle
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

@Singleton
class RemoteTextRepository @Inject constructor(
    private val cacheRepository: CacheRepository,
) {
    val dictionaryWrapperFlow: Flow<DictionaryWrapper> =
        cacheRepository.labelsFlow.map { DictionaryWrapper(it.dictionary) }

    val errorDictionaryWrapperFlow: Flow<DictionaryWrapper> =
        cacheRepository.errorLabelsFlow.map { DictionaryWrapper(it.dictionary) }

    /**
     * Emits nothing until both wrapper flows have emitted once, then emits a new bundle whenever
     * either side changes.
     */
    val dictionaryBundleFlow: Flow<DictionaryBundle> =
        combine(dictionaryWrapperFlow, errorDictionaryWrapperFlow) { labels, errors ->
            DictionaryBundle(
                labels,
                errors
            )
        }

    fun getLabelFlow(key: String): Flow<String> {
        return dictionaryWrapperFlow.map { it.get(key) }
    }

    fun getErrorLabelFlow(key: String): Flow<String> {
        return errorDictionaryWrapperFlow.map {
            it.get(key)
        }
    }

    /**
     * A null key is looked up as the empty string; first() suspends until the label flow emits,
     * then cancels the collection.
     */
    suspend fun getLabelSuspend(key: String?): String {
        return getLabelFlow(key ?: "").first()
    }

    suspend fun getErrorLabelSuspend(key: String?): String {
        return getErrorLabelFlow(key ?: "").first()
    }

    suspend fun getLabelDictionarySuspend(): DictionaryWrapper {
        return dictionaryWrapperFlow.first()
    }

    suspend fun getErrorLabelDictionarySuspend(): DictionaryWrapper {
        return errorDictionaryWrapperFlow.first()
    }

    suspend fun getDictionaryBundleSuspend(): DictionaryBundle {
        return dictionaryBundleFlow.first()
    }
}
