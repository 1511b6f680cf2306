/*
 * Builds Rx tick streams: a repeating ticker that emits only while the app is in the foreground,
 * and two tickers that stop after a fixed count. In the repeating stream, a subject and an
 * optional external observable both feed switchMap, which restarts the interval on each event. A
 * shared AtomicBoolean records that a tick was dropped in the background, so that returning to the
 * foreground emits -1 and restarts the timer.
 */
package it.bravetro.app.commons.rx

import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

object RxTickUtils {
    interface IForegroundManager {
        fun isForegroundSync(): Boolean
        fun isForegroundObservable(): Observable<Boolean>
    }

    fun createTickObservable(
        period: Long,
        foregroundManager: IForegroundManager,
        initialDelay: Long = 0L,
        tickPeriodResetEventObservable: Observable<*>? = null,
    ): Observable<*> {
        // A non-positive period returns a stream that completes at once, so no interval is ever
        // scheduled.
        if (period <= 0) {
            return Observable.empty<Any>()
        }
        val resetTickPeriodEventSubject = PublishSubject.create<Boolean>()
        val isAppInBackgroundSkippedFirstTickConsumerMarker = AtomicBoolean(false)

        // The startWith(false) value starts the first interval after initialDelay, while each
        // reset event (true) waits a full period before ticking; e.g. period 1000 and initialDelay
        // 0 tick at 0, 1000, 2000 ms, but after a reset the next tick comes 1000 ms later.
        return Observable.merge(
            resetTickPeriodEventSubject
                .startWith(false),
            tickPeriodResetEventObservable?.map { true } ?: Observable.empty()
        )
            .switchMap { isResetTickPeriodEvent ->
                Observable.interval(
                    if (isResetTickPeriodEvent) period else initialDelay,
                    period,
                    TimeUnit.MILLISECONDS
                )
            }
            // Ticks are dropped while in background; the marker remembers that one was skipped
            .filter { tick ->
                if (!foregroundManager.isForegroundSync()) {
                    isAppInBackgroundSkippedFirstTickConsumerMarker.set(true)
                }
                foregroundManager.isForegroundSync()
            }
            // On return to foreground after a skipped tick, emit -1 and restart the interval
            .mergeWith(
                foregroundManager
                    .isForegroundObservable()
                    .filter {
                        // compareAndSet lets only one -1 through for each stretch spent in the
                        // background, even if the observable repeats true.
                        it && isAppInBackgroundSkippedFirstTickConsumerMarker
                            .compareAndSet(true, false)
                    }
                    .map { resetTickPeriodEventSubject.onNext(false); -1L }
            )
    }

    /**
     * Emits 0 through times-1, the first after delay and each next one delay ms later; e.g. times
     * 3 and delay 500 give 0, 1, 2 at 500, 1000 and 1500 ms.
     */
    fun createTickFlowable(times: Long, delay: Long): Flowable<Long> {
        return Flowable.intervalRange(0, times, delay, delay, TimeUnit.MILLISECONDS)
    }

    fun createTickObservable(times: Long, delay: Long): Observable<Long> {
        return Observable.intervalRange(0, times, delay, delay, TimeUnit.MILLISECONDS)
    }
}
