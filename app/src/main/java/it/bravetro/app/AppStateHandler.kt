/*
 * Tracks app visibility by counting activity lifecycle callbacks and by observing the process
 * lifecycle, and publishes foreground and background as flows. init registers both listeners, and
 * until it runs the counters stay at zero. Activity counters skip the payment interceptor
 * activity, and resuming that activity also clears the record of resumed activity classes. Process
 * start and stop events drive the flows, while the counters back the synchronous visibility and
 * foreground properties.
 */
package it.bravetro.app

import android.app.Activity
import android.app.Application
import android.os.Bundle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner

import it.bravetro.app.view.main.MainActivity
import it.bravetro.app.view.mobilepayment.activity.ExternalMobilePaymentTransactionInterceptorActivity

import java.util.LinkedHashSet

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

object AppStateHandler : Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {

    private enum class AppState {
        INVALID,
        BACKGROUND,
        FOREGROUND
    }

    fun init(application: Application) {
        application.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }


    /**
     * Class of the most recently resumed activity other than the interceptor; it is null until the
     * first such resume.
     */
    var lastActivityOpenedClazz: Class<out Activity>? = null
        private set

    /**
     * These counters only ever grow, so state comes from comparing pairs of them rather than from
     * their absolute values.
     */
    private var paused: Int = 0

    private var resumed: Int = 0

    private var started: Int = 0

    private var stopped: Int = 0

    /**
     * Holds the classes of activities resumed since the interceptor last resumed, in insertion
     * order; entries are not removed when an activity pauses or is destroyed.
     */
    private val openedActivityMainAppSet = LinkedHashSet<Class<out Activity>>()

    /**
     * For example, started 3 and stopped 2 means one activity is still started, so the app is
     * visible.
     */
    val isApplicationVisible: Boolean
        get() {
            return started > stopped
        }

    val isApplicationInForeground: Boolean
        get() {
            return resumed > paused
        }

    val isUserInMainAppSection: Boolean
        get() {
            return MainActivity::class.java in openedActivityMainAppSet
        }

    private fun isValidActivity(activity: Activity): Boolean {
        return ExternalMobilePaymentTransactionInterceptorActivity::class.java != activity.javaClass
    }

    /**
     * Starts as INVALID, so a collector that subscribes before any process start or stop event
     * receives a state worked out from the counters.
     */
    private val mAppStateFlow: MutableStateFlow<AppState> = MutableStateFlow(AppState.INVALID)
    private val appStateFlow = mAppStateFlow
        .asStateFlow()
        .map { state ->
            // INVALID is resolved from the current resumed/paused counters
            if (state == AppState.INVALID) {
                if (isApplicationInForeground) AppState.FOREGROUND else AppState.BACKGROUND
            } else {
                state
            }
        }.distinctUntilChanged()

    /**
     * Each derived flow emits true when its state is entered and false when it is left.
     */
    val isForegroundEventFlow: Flow<Boolean> = appStateFlow.map { it == AppState.FOREGROUND }

    val isBackgroundEventFlow: Flow<Boolean> = appStateFlow.map { it == AppState.BACKGROUND }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityResumed(activity: Activity) {

        // Resuming the interceptor resets the main-section record, so isUserInMainAppSection stays
        // false until MainActivity resumes again.
        if (activity.javaClass == ExternalMobilePaymentTransactionInterceptorActivity::class.java)
            openedActivityMainAppSet.clear()

        if (!isValidActivity(activity))
            return

        val actualClass = activity.javaClass
        lastActivityOpenedClazz = actualClass
        resumed++

        openedActivityMainAppSet.add(activity.javaClass)
    }

    override fun onActivityPaused(activity: Activity) {

        if (!isValidActivity(activity))
            return

        paused++
    }

    override fun onActivityStopped(activity: Activity) {

        if (!isValidActivity(activity))
            return

        stopped++
    }

    override fun onActivityStarted(activity: Activity) {

        if (!isValidActivity(activity))
            return

        started++
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    /**
     * Once a process start or stop event has been set, the state is no longer INVALID and the
     * mapping stops reading the counters.
     */
    override fun onStart(owner: LifecycleOwner) {
        mAppStateFlow.value = AppState.FOREGROUND
    }

    override fun onStop(owner: LifecycleOwner) {
        mAppStateFlow.value = AppState.BACKGROUND
    }
}
