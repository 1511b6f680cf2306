package it.bravetro.app.view.widget.helper

import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import it.bravetro.app.commons.rx.filterOnlySuccess
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.view.widget.helper.model.DictionaryBundle
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper
import kotlinx.coroutines.rx2.rxMaybe
import kotlinx.coroutines.rx2.rxSingle
import timber.log.Timber

/**
 * This utility class is used to manage the use of Labels provided from the
 * Dictionary Endpoint.
 * It works as a Singleton.
 */
@Deprecated(message = "Consider to use RemoteTextRepository with Dependency Injection",
    replaceWith = ReplaceWith("RemoteTextRepository"))
object RemoteTextManager {
    /**
     * While this is null, every lookup falls back to empty dictionaries instead of failing, so it
     * must be assigned before labels are expected.
     */
    var remoteTextRepository: RemoteTextRepository? = null

    /**
     * This method returns a [Maybe] which emits the label found in the current
     * dictionary for the input identifier; on error it emits the identifier itself
     * through the [Maybe.onErrorReturnItem] operator.
     * @param labelId the input label identifier
     * @return a [Maybe] that emits the found label, observed on the main thread.
     */
    fun getLabelMaybe(labelId: String): Maybe<String> =
        rxMaybe {
            // A key absent from the dictionary gives null, so the Maybe completes without an item;
            // the identifier itself is emitted only when the lookup throws.
            getLabelSuspend(labelId)
        }.onErrorReturnItem(labelId).filterOnlySuccess().observeOn(AndroidSchedulers.mainThread())

    fun getLabelDictionarySingle(): Single<DictionaryWrapper> =
        rxSingle {
            // doOnError only logs at debug level; the error still reaches the subscriber.
            getLabelDictionarySuspend()
        }.doOnError(Timber::d).observeOn(AndroidSchedulers.mainThread())

    fun getLabelDictionaryBundleSingle(): Single<DictionaryBundle> =
        rxSingle {
            getLabelDictionaryBundleSuspend()
        }.doOnError(Timber::d).observeOn(AndroidSchedulers.mainThread())

    suspend fun getLabelDictionarySuspend(): DictionaryWrapper {
        return remoteTextRepository?.getLabelDictionarySuspend() ?: DictionaryWrapper(mapOf())
    }

    private suspend fun getErrorLabelDictionarySuspend(): DictionaryWrapper {
        return remoteTextRepository?.getErrorLabelDictionarySuspend() ?: DictionaryWrapper(mapOf())
    }

    suspend fun getLabelDictionaryBundleSuspend(): DictionaryBundle {
        // With no repository, both wrappers of the bundle are empty.
        return remoteTextRepository?.getDictionaryBundleSuspend()
                ?: DictionaryBundle(DictionaryWrapper(mapOf()), DictionaryWrapper(mapOf()))
    }

    /**
     * This utility function is used to get the label for an id directly
     * without passing through the complete [DictionaryWrapper] object.
     * The function will try to return the found value from the current
     * label dictionary.
     * @param key the input label id.
     * @return the value found in the label dictionary for the given id.
     */
    suspend fun getLabelSuspend(key: String): String? {
        return getLabelDictionarySuspend().get(key)
    }
}
