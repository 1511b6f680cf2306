/*
 * Animates a loading bar fraction from its last cached value to a new bottles ratio and pushes
 * each step to a single listener. startAnimation reads the cached start value and stores the
 * target in the cache at once. It then drives a CountDownTimer whose ticks emit through a subject,
 * and initObservable subscribes the listener to that subject on the main thread. A mutex keeps
 * startAnimation and the cache read at construction from interleaving. resetAnimation, dispose and
 * onCleared stop the timer and emit the value where the bar stopped.
 */
package it.bravetro.app.view.sustainability.viewmodel

import android.os.CountDownTimer
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import it.bravetro.app.commons.rx.filterOnlySuccess
import it.bravetro.app.model.repository.CoripetRepository
import it.bravetro.app.model.repository.UserRepository
import it.bravetro.app.view.abstracts.viewmodel.ABaseViewModel
import it.bravetro.app.view.sustainability.helper.CoripetDashboardAnimationHelperListener
import javax.inject.Inject
import kotlin.math.abs
import kotlin.math.sign
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class CoripetDashboardAnimationViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val coripetRepository: CoripetRepository
) : ABaseViewModel() {

    private var disposables: CompositeDisposable? = null

    private val mutex = Mutex()

    private val loadingPercentageAnimationSubject: PublishSubject<Float> = PublishSubject.create()

    private var timer: CountDownTimer? = null

    private var currentAnimationPercentage = 0F
    /**
     * Time for a move across the whole 0..1 range; a shorter move gets a proportional slice of it.
     */
    internal var animationDuration = CORIPET_PREFERRED_FULL_ANIMATION_LENGTH_MILLIS

    private fun getLoadingPercentageObservable(): Observable<Float> =
        loadingPercentageAnimationSubject.hide()

    suspend fun startAnimation(userBottles: Int, maxBottles: Int, updateRate: Long = 1L) {
        mutex.withLock {
            val user = userRepository.getUserSync()
            currentAnimationPercentage =
                coripetRepository.getCoripetRecycledBottlesLoadingBarLastValueFromCacheSync(user?.userId)
            // A maxBottles of zero or less gives 0, which avoids dividing by zero.
            val percentageToShow = if (maxBottles > 0) (userBottles.toDouble() / maxBottles).toFloat() else 0F

            // get initial percentage value for animation
            val initialPercentage: Float = currentAnimationPercentage

            // This is exact float equality: no timer starts, and the unchanged value is emitted
            // once so the listener still draws the bar.
            if (percentageToShow == initialPercentage) {
                loadingPercentageAnimationSubject.onNext(initialPercentage)
                return
            }

            // calculate animation time
            val animationTimeMillis: Long =
                (animationDuration * abs(percentageToShow - initialPercentage)).toLong()


            val currentUser = userRepository.getUserSync()
            // The target is cached before the timer runs, so a cancelled animation still starts
            // from the target next time.
            coripetRepository.saveCoripetRecycledBottlesLoadingBarLastValueToCacheSync(
                currentUser?.userId,
                percentageToShow
            )

            // launch timer
            timer?.cancel()
            // The cancel just above means only one timer feeds the subject at a time.
            timer = object : CountDownTimer(animationTimeMillis, updateRate) {
                // Elapsed time divided by the full duration gives a constant speed: 1000 ms into a
                // rise from 0.2 at 4399 ms yields about 0.427. The last tick can fall short of the
                // target, so onFinish snaps to it.
                override fun onTick(millisUntilFinished: Long) {
                    // calculate next percentage
                    currentAnimationPercentage =
                        (initialPercentage + (sign(percentageToShow - initialPercentage) * ((animationTimeMillis - millisUntilFinished).toDouble() / animationDuration))).toFloat()

                    loadingPercentageAnimationSubject.onNext(currentAnimationPercentage)
                }

                override fun onFinish() {
                    currentAnimationPercentage = percentageToShow
                    loadingPercentageAnimationSubject.onNext(currentAnimationPercentage)
                    timer = null
                }
            }.start()
        }
    }

    /**
     * Emits the last tick's value, leaving the bar where it stopped rather than at the target.
     */
    fun resetAnimation() {
        timer?.cancel()
        timer = null
        loadingPercentageAnimationSubject.onNext(currentAnimationPercentage)
    }

    /**
     * Null and non-positive values are ignored, and the current duration is kept.
     */
    fun setAnimationDuration(duration: Long?) {
        if (duration != null) {
            if (duration > 0) {
                animationDuration = duration
            }
        }
    }

    fun initObservable(listener: CoripetDashboardAnimationHelperListener) {
        // Only one listener is served at a time, because calling this again drops the previous
        // subscription.
        disposables?.dispose()

        disposables = CompositeDisposable().apply {
            getLoadingPercentageObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .filterOnlySuccess()
                .subscribe {
                    listener.onAnimationPercentageChange(it!!)
                }
                .let { add(it) }
        }
    }

    fun dispose() {
        // Subscriptions are dropped before resetAnimation runs, so its emission reaches no
        // listener.
        disposables?.dispose()
        resetAnimation()
        disposables = null
    }

    override fun onCleared() {
        super.onCleared()
        dispose()
    }

    init {
        // Loads the cached start value under the same mutex, so resetAnimation has a value to emit
        // even before any animation has run.
        launchCoroutine {
            mutex.withLock {
                val user = userRepository.getUserSync()
                currentAnimationPercentage =
                    coripetRepository.getCoripetRecycledBottlesLoadingBarLastValueFromCacheSync(user?.userId)
            }
        }
    }

    companion object {
        const val CORIPET_PREFERRED_FULL_ANIMATION_LENGTH_MILLIS = 4399L
    }
}
