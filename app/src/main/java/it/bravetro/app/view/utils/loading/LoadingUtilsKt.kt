/*
 * Extension functions give Single, Completable, Maybe and Observable a manageLoading call. Each
 * one composes the matching LoadingUtils transformer, so the chain shows the loading dialog while
 * it runs.
 */
@file:JvmName("LoadingUtilsKt")

package it.bravetro.app.view.utils.loading

import androidx.fragment.app.FragmentActivity
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Extensions to manage Views of Loading for the given Single
 */

fun <T> Single<T>.manageLoading(activity: FragmentActivity): Single<T> =
    compose(LoadingUtils.createSingleTransformerLoading(activity))

fun Completable.manageLoading(activity: FragmentActivity): Completable =
    compose(LoadingUtils.createCompletableTransformerLoading(activity))

fun <T> Maybe<T>.manageLoading(activity: FragmentActivity): Maybe<T> =
    compose(LoadingUtils.createMaybeTransformerLoading(activity))

/**
 * For an Observable the dialog goes away on the first item, not when the stream completes.
 */
fun <T> Observable<T>.manageLoading(activity: FragmentActivity): Observable<T> =
    compose(LoadingUtils.createObservableTransformerLoading(activity))
