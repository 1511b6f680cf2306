/*
 * Base activity that ties lifecycle steps to the mobile payment helper, TrackingManager and the
 * New Relic ApplicationStateMonitor. Subclasses supply the helper, notification manager and
 * session repository; only the helper is used in this class.
 */
package it.bravetro.app.view.abstracts

import androidx.appcompat.app.AppCompatActivity
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.background.ApplicationStateMonitor
import com.newrelic.agent.android.tracing.Trace
import it.bravetro.app.mobilepayment.view.MobilePaymentActivityHelper
import it.bravetro.app.model.repository.SessionRepository
import it.bravetro.app.service.firebase.notification.view.MobilePaymentForegroundNotificationManager
import it.bravetro.app.tracking.TrackingManager

/**
 * General activity definition.
 *
 * Subclasses provide the abstract properties; [mobilePaymentHelper] is driven from [onPause], [onDestroy] and [onResume].
 */
abstract class ABravetroActivity : AppCompatActivity(), TraceFieldInterface {

    abstract val mobilePaymentHelper: MobilePaymentActivityHelper
    abstract val mobilePaymentForegroundNotificationManager: MobilePaymentForegroundNotificationManager
    abstract val sessionRepository: SessionRepository

    /**
     * The helper resumes before super.onResume and tracking fires after it; onPause runs in the
     * reverse order, with the helper last.
     */
    override fun onResume() {
        mobilePaymentHelper.onResume()
        super.onResume()
        TrackingManager.onActivityResumeTrigger(this)
    }

    override fun onPause() {
        super.onPause()
        TrackingManager.onActivityPauseTrigger()
        mobilePaymentHelper.onPause()
    }

    override fun onDestroy() {
        mobilePaymentHelper.onDestroy()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // Start and stop are reported to the New Relic state monitor after the framework call.
        ApplicationStateMonitor.getInstance().activityStarted()
    }

    override fun onStop() {
        super.onStop()
        ApplicationStateMonitor.getInstance().activityStopped()
    }

    /**
     * Lets the New Relic agent attach a trace to this activity by storing it in the public
     * _nr_trace field.
     */
    public override fun _nr_setTrace(newTrace: Trace) {
        try {
            _nr_trace = newTrace
        } catch (e: Exception) {
        }
    }
    @JvmField
    public var _nr_trace: Trace? = null
}
