/*
 * Runs background polling of the desk queue state while remote config enables it. start subscribes
 * to the remote config flow, wraps each value in a bundle, and switchMap drops any running poll
 * whenever a new config arrives. A disabled config leads to no polling, and an enabled one starts
 * ticks that each call the repository update. Results are discarded, and the only state is the
 * subscription held in the CompositeDisposable that stop clears.
 */
package it.bravetro.app.view.digitalticketingdesks.helper

import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

import it.bravetro.app.AppStateHandler
import it.bravetro.app.commons.extensions.orZero
import it.bravetro.app.commons.rx.RxTickUtils
import it.bravetro.app.commons.rx.filterOnlySuccess
import it.bravetro.app.commons.rx.subscribeNoCallbacks
import it.bravetro.app.model.remote.data.config.RemoteConfigModel
import it.bravetro.app.model.repository.DigitalTicketingDesksRepository
import it.bravetro.app.service.remote.RemoteConfig

import javax.inject.Inject

import kotlinx.coroutines.rx2.asObservable

import timber.log.Timber

/**
 * Helper class that is responsible to handle the lifecycle for the dtdesks
 */
class DigitalTicketingDesksSessionHelper @Inject constructor(
    private val remoteConfig: RemoteConfig,
    private val digitalTicketingDesksRepository: DigitalTicketingDesksRepository,
) {

    companion object {
        /**
         * Floor for the tick period: a smaller or missing remote interval is raised to this value.
         */
        private const val DEFAULT_POLLING_PERIOD = 30_000L
    }

    /**
     * Cleared on stop, so calling start after stop polls again.
     */
    private val disposables = CompositeDisposable()

    fun start() {
        // A second start without a stop adds another subscription, so two polls run side by side.
        disposables.add(
            /* start extract data */
            getQueueInfoBundleObservable()
                .switchMap { bundle ->
                    if (!isConfigValid(bundle.config)) {
                        /* case: force disabling polling from remote config */
                        Timber.d("DTDesk :: polling DISABLED")
                        // The empty stream completes at once, and switchMap has already disposed
                        // the previous poll, so ticks stop until a later config enables them.
                        return@switchMap Observable.empty<Boolean>()
                    }

                    Timber.d("DTDesk :: polling ENABLED")
                    return@switchMap createPollingObservable(bundle).map { true }
                }
                /* subscribed, but the results are ignored */
                .subscribeNoCallbacks()
        )
    }

    fun stop() {
        // clear disposes the subscriptions but keeps the container usable, unlike dispose, which
        // is why start works again afterwards.
        disposables.clear()
    }

    /* -------------
                stream
       ------------- */

    private fun getQueueInfoBundleObservable(): Observable<QueueInfoBundle> = remoteConfig.flow
        .asObservable()
        .map { QueueInfoBundle(config = it) }

    /**
     * Only successful ticks reach the repository, and an update error becomes false, so a failed
     * update never ends the polling stream.
     */
    private fun createPollingObservable(
        bundle: QueueInfoBundle,
    ): Observable<Boolean> {
        // Example: a remote interval of 10_000 gives 30_000, while 60_000 stays 60_000, and null
        // becomes 0 through orZero and then 30_000.
        val period = maxOf(bundle.config.digitalTicketingDesksPollingInterval.orZero(), DEFAULT_POLLING_PERIOD)
        // initialDelay equals the period, so the first update comes one full period after polling
        // starts, not at once.
        return RxTickUtils.createTickObservable(
            period = period,
            foregroundManager = object : RxTickUtils.IForegroundManager {
                // Foreground state is given to the tick stream both as a stream and as an instant
                // check, and both read AppStateHandler.
                override fun isForegroundObservable(): Observable<Boolean> =
                    AppStateHandler.isForegroundEventFlow.asObservable()

                override fun isForegroundSync(): Boolean =
                    AppStateHandler.isApplicationInForeground
            },
            initialDelay = period,
            null
        )
            .filterOnlySuccess()
            .toFlowable(BackpressureStrategy.LATEST)
            .flatMapSingle { _ ->
                digitalTicketingDesksRepository.updateDesksQueuesStateSingle()
                    .map {
                        /* ignore the data, but we emit true since something was done successfully */
                        true
                    }
                    .doOnError { throwable ->
                        Timber.d("DTDesk :: polling FAILURE -> ${throwable.message}")
                    }
                    /* swallow the error */
                    .onErrorReturnItem(false)
                    .doOnSuccess { dataMigrated ->
                        Timber.d("DTDesk :: polling SUCCESS -> $dataMigrated")
                    }
            }
            .toObservable()
    }

    /* -------------
                other
       ------------- */

    private fun isConfigValid(config: RemoteConfigModel): Boolean =
        config.digitalTicketingDesksEnabled == true

    private data class QueueInfoBundle(
        val config: RemoteConfigModel,
    )
}
