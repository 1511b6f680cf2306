/*
 * Wraps RxJava streams so that a loading dialog is shown when they are subscribed and dismissed
 * when they end. Each factory returns a private transformer for one Rx type. Every transformer
 * calls showLoading from doOnSubscribe. It calls hideLoading from each callback through which that
 * type can stop: dispose, error, and its kind of completion or emission. showLoading also closes
 * the soft keyboard before the dialog appears.
 */
package it.bravetro.app.view.utils.loading

import androidx.fragment.app.FragmentActivity
import io.telvilix.inputcomponents.utils.KeyboardUtils
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.CompletableTransformer
import io.reactivex.Maybe
import io.reactivex.MaybeSource
import io.reactivex.MaybeTransformer
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.SingleTransformer
import it.bravetro.app.view.common.dialog.LoadingDialogFragment

object LoadingUtils {

    /**
     * Each factory call builds a new transformer bound to the given activity, so the dialog
     * callbacks act on that activity.
     */
    fun createCompletableTransformerLoading(activity: FragmentActivity): CompletableTransformer =
        LoadingCompletableTransformer(activity)

    fun <T> createSingleTransformerLoading(activity: FragmentActivity): SingleTransformer<T, T> =
        LoadingSingleTransformer(activity)

    fun <T> createMaybeTransformerLoading(activity: FragmentActivity): MaybeTransformer<T, T> =
        LoadingMaybeTransformer(activity)

    fun <T> createObservableTransformerLoading(activity: FragmentActivity): ObservableTransformer<T, T> =
        LoadingObservableTransformer(activity)

    /**
     * Runs once per subscription through doOnSubscribe, closing the keyboard first and then
     * showing the dialog.
     */
    fun showLoading(activity: FragmentActivity) {
        KeyboardUtils.closeKeyboard(activity)
        LoadingDialogFragment.show(activity)
    }

    /**
     * Several callbacks in each transformer call this, so it can run more than once for one
     * stream.
     */
    fun hideLoading(activity: FragmentActivity) {
        LoadingDialogFragment.dismiss(activity)
    }

    private class LoadingCompletableTransformer(private val activity: FragmentActivity) :
        CompletableTransformer {
        /**
         * A Completable ends by completing, failing or being disposed, and each path hides the
         * dialog so it is not left on screen.
         */
        override fun apply(upstream: Completable): CompletableSource =
            upstream
                .doOnSubscribe { showLoading(activity) }
                .doOnDispose { hideLoading(activity) }
                .doOnError { hideLoading(activity) }
                .doOnComplete { hideLoading(activity) }
    }

    private class LoadingSingleTransformer<T>(private val activity: FragmentActivity) :
        SingleTransformer<T, T> {
        /**
         * A Single ends with one value or an error, so doOnSuccess replaces doOnComplete here.
         */
        override fun apply(upstream: Single<T>): SingleSource<T> =
            upstream
                .doOnSubscribe { showLoading(activity) }
                .doOnDispose { hideLoading(activity) }
                .doOnError { hideLoading(activity) }
                .doOnSuccess { hideLoading(activity) }
    }

    private class LoadingMaybeTransformer<T>(private val activity: FragmentActivity) :
        MaybeTransformer<T, T> {
        /**
         * A Maybe can also complete empty without a value, so success and complete both hide the
         * dialog.
         */
        override fun apply(upstream: Maybe<T>): MaybeSource<T> =
            upstream
                .doOnSubscribe { showLoading(activity) }
                .doOnDispose { hideLoading(activity) }
                .doOnError { hideLoading(activity) }
                .doOnSuccess { hideLoading(activity) }
                .doOnComplete { hideLoading(activity) }

    }

    private class LoadingObservableTransformer<T>(private val activity: FragmentActivity) :
        ObservableTransformer<T, T> {
        /**
         * The dialog is hidden on the first emitted item rather than at completion, and every
         * later item calls hideLoading again. doOnComplete covers a stream that completes without
         * items.
         */
        override fun apply(upstream: Observable<T>): ObservableSource<T> =
            upstream
                .doOnSubscribe { showLoading(activity) }
                .doOnDispose { hideLoading(activity) }
                .doOnError { hideLoading(activity) }
                .doOnNext { hideLoading(activity) }
                .doOnComplete { hideLoading(activity) }

    }

}
