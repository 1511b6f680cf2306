package it.bravetro.app.tracking

import android.app.Activity
import android.app.Application

import com.adobe.marketing.mobile.MobileCore

import it.bravetro.app.tracking.inner.InnerTrackingManagerStoreLocator
import it.bravetro.app.tracking.inner.InnerTrackingManager_Auth
import it.bravetro.app.tracking.inner.InnerTrackingManager_Card
import it.bravetro.app.tracking.inner.InnerTrackingManager_InAppMsg
import it.bravetro.app.tracking.inner.InnerTrackingManager_MobilePayment
import it.bravetro.app.tracking.inner.InnerTrackingManager_Notification
import it.bravetro.app.tracking.inner.InnerTrackingManager_StoreDetails

/**
 * Sends page states and user actions, each with its context data, to the analytics platform
 * (Adobe Mobile Core), and keeps it informed of the activity lifecycle.
 */
object TrackingManager {

    private const val KEY_NOME_FLUSSO = "Nome Flusso"
    private const val KEY_STEP_FLUSSO = "Step Flusso"
    private const val KEY_EV_STEP_FLUSSO = "EvStepFlusso"

    val AUTH = InnerTrackingManager_Auth
    val CARD = InnerTrackingManager_Card
    val IN_APP_MSG = InnerTrackingManager_InAppMsg
    val MOBILE_PAYMENT = InnerTrackingManager_MobilePayment
    val NOTIFICATION = InnerTrackingManager_Notification
    val STORE_DETAILS = InnerTrackingManager_StoreDetails
    val STORE_LOCATOR = InnerTrackingManagerStoreLocator

    /**
     * Name of the last state tracked, "" before the first one.
     */
    var CURRENT_TRACK_STATE: String = ""
        private set

    fun init(application: Application) {
        MobileCore.setApplication(application)
    }

    fun onActivityResumeTrigger(activity: Activity) {
        MobileCore.setApplication(activity.application)
        MobileCore.lifecycleStart(null)
    }

    fun onActivityPauseTrigger() {
        MobileCore.lifecyclePause()
    }

    /**
     * A new, empty map for each event, which callers fill with their own keys.
     */
    fun createCommonTrackingData(): HashMap<String, String> = HashMap()

    /**
     * The common data with the flow name, the flow step and the step event flag, each sent as given
     * (also when empty).
     */
    fun createCommonPageTrackingData(
        screenCategory: String,
        screenName: String,
        flowName: String
    ): HashMap<String, String> = createCommonTrackingData().also {
        it[KEY_NOME_FLUSSO] = screenCategory
        it[KEY_STEP_FLUSSO] = screenName
        it[KEY_EV_STEP_FLUSSO] = flowName
    }

    fun createCommonActionTrackingData(
        screenCategory: String,
        screenName: String,
        flowName: String
    ): HashMap<String, String> = createCommonPageTrackingData(screenCategory, screenName, flowName)

    fun trackState(stateName: String, contextData: Map<String, String>? = null) {
        CURRENT_TRACK_STATE = stateName
        MobileCore.trackState(stateName, contextData.orEmpty())
    }

    fun trackAction(actionName: String, contextData: Map<String, String>? = null) {
        MobileCore.trackAction(actionName, contextData.orEmpty())
    }

    /**
     * Plain-string form: the flow name, step and step event flag go in only when not null,
     * followed by the given pairs.
     */
    fun trackState(
        stateName: String,
        nomeFlusso: String?,
        stepFlusso: String? = null,
        evStepFlusso: String? = null,
        vararg contextData: Pair<String, String>
    ) {
        trackState(stateName, flowData(nomeFlusso, stepFlusso, evStepFlusso, contextData))
    }

    fun trackAction(
        actionName: String,
        nomeFlusso: String?,
        stepFlusso: String? = null,
        evStepFlusso: String? = null,
        vararg contextData: Pair<String, String>
    ) {
        trackAction(actionName, flowData(nomeFlusso, stepFlusso, evStepFlusso, contextData))
    }

    private fun flowData(
        nomeFlusso: String?,
        stepFlusso: String?,
        evStepFlusso: String?,
        contextData: Array<out Pair<String, String>>
    ): Map<String, String> = HashMap<String, String>().also {
        nomeFlusso?.let { value -> it[KEY_NOME_FLUSSO] = value }
        stepFlusso?.let { value -> it[KEY_STEP_FLUSSO] = value }
        evStepFlusso?.let { value -> it[KEY_EV_STEP_FLUSSO] = value }
        it.putAll(contextData)
    }
}
