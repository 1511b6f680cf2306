package it.bravetro.app.tracking

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.AdjustEvent

import it.bravetro.app.constants.Environment

/**
 * Hands the app's attribution events (start, login, game onboarding, push token) to the Adjust SDK.
 */
object AdjustTrackingHelper {

    /**
     * The app and event tokens belong to the Adjust account and are not part of the sources. With a
     * blank app token the SDK does not start, and the events are dropped by Adjust with a log line.
     */
    private const val APP_TOKEN = ""
    private const val EVENT_TOKEN_LOGIN = ""
    private const val EVENT_TOKEN_GAME_ONBOARDING = ""

    fun init(application: Application) {
        val environment = if (Environment.currentEnv.isNotProd()) {
            AdjustConfig.ENVIRONMENT_SANDBOX
        } else {
            AdjustConfig.ENVIRONMENT_PRODUCTION
        }
        Adjust.initSdk(AdjustConfig(application, APP_TOKEN, environment))
        // Adjust counts sessions from the resumed and paused activities.
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) = Adjust.onResume()
            override fun onActivityPaused(activity: Activity) = Adjust.onPause()
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    fun setPushToken(context: Context, token: String) {
        Adjust.setPushToken(token, context)
    }

    fun trackLogin() {
        Adjust.trackEvent(AdjustEvent(EVENT_TOKEN_LOGIN))
    }

    fun trackGameOnBoarding() {
        Adjust.trackEvent(AdjustEvent(EVENT_TOKEN_GAME_ONBOARDING))
    }
}
