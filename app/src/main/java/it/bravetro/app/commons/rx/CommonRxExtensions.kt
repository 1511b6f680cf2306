package it.bravetro.app.commons.rx

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.exceptions.CompositeException
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import it.bravetro.app.model.remote.data.Result
import it.bravetro.app.model.remote.exceptions.ApiErrorException
import timber.log.Timber
import java.util.concurrent.Semaphore
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.reflect.KClass

/**
 * This file contains some extension functions for the Rx types, such as [Observable]<T>.
 * They allow to wrap our generic class [Result]<T> inside an [Observable], in order to catch errors
 * downstream of the pipeline, and then unwrap again the result and the error.
 */

fun <T> Single<T>.toResult(): Single<Result<T>> = map<Result<T>> { Result.fromData(it) }.onErrorReturn { Result.fromError(it) }

fun <T> Maybe<T>.toResult(): Maybe<Result<T>> = map<Result<T>> { Result.fromData(it) }.onErrorReturn { Result.fromError(it) }

fun <T> Observable<T>.toResult(): Observable<Result<T>> = map<Result<T>> { Result.fromData((it)) }.onErrorReturn { Result.fromError(it) }

fun <T> Flowable<T>.toResult(): Flowable<Result<T>> = map<Result<T>> { Result.fromData((it)) }.onErrorReturn { Result.fromError(it) }

/**
 * An error stored in the Result is rethrown as a stream error, and a successful Result must carry
 * non-null data.
 */
fun <T> Single<Result<T>>.revertResult(): Single<T> =
    map {
        if (it.isError) {
            throw it.error!!
        }
        it.data!!
    }

fun <T> Maybe<Result<T>>.revertResult(): Maybe<T> =
    map {
        if (it.isError) {
            throw it.error!!
        }
        it.data!!
    }

fun <T> Observable<Result<T>>.revertResult(): Observable<T> =
    map {
        if (it.isError) {
            throw it.error!!
        }
        it.data!!
    }

fun <T> Flowable<Result<T>>.revertResult(): Flowable<T> =
    map {
        if (it.isError) {
            throw it.error!!
        }
        it.data!!
    }

/**
 * Errors other than ApiErrorException become stream errors, while API errors stay wrapped in the
 * Result for the caller.
 */
fun <T> Single<Result<T>>.triggerNoApiErrorResult(): Single<Result<T>> =
    flatMap { if (it.isError && it.error !is ApiErrorException) Single.error(it.error) else Single.just(it) }

fun <T> Observable<Result<T>>.triggerNoApiErrorResult(): Observable<Result<T>> =
    flatMap { if (it.isError && it.error !is ApiErrorException) Observable.error(it.error) else Observable.just(it) }

/**
 * The error handler only logs, so failures don't reach the global Rx error handler.
 */
fun Completable.subscribeNoCallbacks(): Disposable = subscribe({}, { Timber.d("Not catched Rx error: $it") })

fun <T> Single<T>.subscribeNoCallbacks(): Disposable = subscribe({}, { Timber.d("Not catched Rx error: $it") })

fun <T> Maybe<T>.subscribeNoCallbacks(): Disposable = subscribe({}, { Timber.d("Not catched Rx error: $it") })

fun <T> Observable<T>.subscribeNoCallbacks(): Disposable = subscribe({}, { Timber.d("Not catched Rx error: $it") })

fun Completable.filterOnlySuccess() = onErrorComplete()

/**
 * Errors are logged and dropped, so the Single becomes a Maybe that completes empty on failure.
 */
fun <T> Single<T>.filterOnlySuccess() = toResult().filter { result -> (result.isSuccess).also { if (!it) {Timber.d("Exception filtered: ${result.error?.message?: ""}") } } }.map { it.data!! }

fun <T> Maybe<T>.filterOnlySuccess() = toResult().filter { result -> (result.isSuccess).also { if (!it) {Timber.d("Exception filtered: ${result.error?.message?: ""}") } } }.map { it.data!! }

fun <T> Observable<T>.filterOnlySuccess() = toResult().filter { result -> (result.isSuccess).also { if (!it) {Timber.d("Exception filtered: ${result.error?.message?: ""}") } } }.map { it.data!! }

fun <T> Flowable<T>.filterOnlySuccess() = toResult().filter { result -> (result.isSuccess).also { if (!it) {Timber.d("Exception filtered: ${result.error?.message?: ""}") } } }.map { it.data!! }

/**
 * Only the first item is kept, and an empty source errors with NoSuchElementException.
 */
fun <T> Observable<T>.toSingle(): Single<T> = take(1).singleOrError()

/**
 * Re-emits the current value, and does nothing when the subject holds none.
 */
fun <T> BehaviorSubject<T>.refresh() = value?.let { onNext(it) }

/**
 * The permit is taken inside defer, so each subscription acquires its own permit on the given
 * scheduler thread and the caller is never blocked. An interrupt doesn't end the wait, so the
 * stream never runs without a permit. With isSingleStep it is released on the first item,
 * otherwise on completion. Errors and disposal also release it, if it is still held: each
 * subscription gives back the one permit it took, once.
 */
fun <T> Observable<T>.waitSemaphore(semaphore: Semaphore, isSingleStep: Boolean = false, scheduler: Scheduler = Schedulers.newThread()) = Observable.defer {
    try {
        semaphore.acquireUninterruptibly()
    } catch (ex: Exception) {
        semaphore.release()
    }
    val held = AtomicBoolean(true)
    val release = { if (held.getAndSet(false)) semaphore.release() }

    this
        .doOnNext { if (isSingleStep) release() }
        .doOnComplete { if (!isSingleStep) release() }
        .doOnError { release() }
        .doOnDispose { release() }
}
.subscribeOn(scheduler)

/**
 * Acquires per subscription on the scheduler thread, and releases on success, error or dispose.
 */
fun <T> Single<T>.waitSemaphore(semaphore: Semaphore, scheduler: Scheduler = Schedulers.newThread()) = Single.defer {
    try {
        semaphore.acquireUninterruptibly()
    } catch (ex: Exception) {
        semaphore.release()
    }

    this
}
.doOnSuccess { semaphore.release() }
.doOnError { semaphore.release() }
.doOnDispose { semaphore.release() }
.subscribeOn(scheduler)

/**
 * Any upstream error is replaced by the given throwable.
 */
fun <T> Single<T>.propagatePrevError(throwable: Throwable) = onErrorReturn { throw throwable }

fun <E : Throwable> CompositeException.getOrNull(clazz: KClass<E>): E? {
    // Only the exact class matches, so subclasses are not found.
    return exceptions.firstOrNull { it::class == clazz } as E?
}

fun <E : Throwable> Throwable.extract(clazz: KClass<E>): E? {
    return when {
        this::class == clazz -> this as E
        this is CompositeException -> getOrNull(clazz)
        else -> null
    }
}

fun <T> BehaviorSubject<T>.defaultIfNoEmission(defaultValue: T) = Observable.defer { if (hasValue()) this else Observable.merge(this, Observable.just(defaultValue)) }
