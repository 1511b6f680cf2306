/*
 * Prepares the app process once at startup: onCreate runs a fixed chain of one-time
 * initialisations covering Firebase, static dependency wiring, preferences, RxJava errors, crash
 * reporting, tracking, app state, image loading and the push token. Injected collaborators are
 * held as dagger Lazy, so each is built only when a step first calls get(). The foreground
 * tracking chain joins app-state, remote config and dictionary flows, then reads the user and
 * nearby stores to send an "Apercut app" action. That work runs on the IO dispatcher inside the
 * application scope. The class also supplies Coil's singleton image loader and releases the mobile
 * payment provider in onTerminate.
 */
package it.bravetro.app

import android.content.Context

import coil3.ImageLoader
import coil3.SingletonImageLoader

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging

import dagger.Lazy
import dagger.hilt.android.HiltAndroidApp

import io.reactivex.plugins.RxJavaPlugins

import it.bravetro.app.commons.extensions.filterOnlySuccess
import it.bravetro.app.mobilepayment.MobilePaymentProvider
import it.bravetro.app.model.di.ApplicationScope
import it.bravetro.app.model.di.DispatcherIo
import it.bravetro.app.model.local.pref.KeyPreferences
import it.bravetro.app.model.remote.data.User
import it.bravetro.app.model.remote.data.config.RemoteConfigModel
import it.bravetro.app.model.repository.ProximityRepository
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.model.repository.UserRepository
import it.bravetro.app.service.firebase.notification.rx.RxFirebase
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.tracking.AdjustTrackingHelper
import it.bravetro.app.tracking.TrackingManager
import it.bravetro.app.tracking.TrackingUtils
import it.bravetro.app.view.utils.error.ErrorUtils
import it.bravetro.app.view.widget.helper.RemoteTextManager
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map

import timber.log.Timber

@HiltAndroidApp
class CustomApplication : Hilt_CustomApplication(), SingletonImageLoader.Factory {

    /**
     * Dispatcher the foreground tracking flow is moved onto through flowOn.
     */
    @DispatcherIo
    @Inject
    lateinit var dispatcher: CoroutineDispatcher

    /**
     * Scope that owns the foreground tracking collection, so that collection stays active beyond
     * any single screen.
     */
    @ApplicationScope
    @Inject
    lateinit var applicationScope: CoroutineScope

    /**
     * Each Lazy below creates its object on the first get() and returns that same object on later
     * calls.
     */
    @Inject
    lateinit var mobilePaymentProvider: Lazy<MobilePaymentProvider>

    @Inject
    lateinit var userRepository: Lazy<UserRepository>

    @Inject
    lateinit var proximityRepository: Lazy<ProximityRepository>

    @Inject
    lateinit var remoteTextRepository: Lazy<RemoteTextRepository>

    @Inject
    lateinit var remoteConfig: Lazy<RemoteConfig>

    @Inject
    lateinit var imageLoader: Lazy<ImageLoader>

    override fun onCreate() {
        // Must stay first: Hilt injects the lateinit fields here, and the steps below read them.
        super.onCreate()

        /**
         * Inizializza Firebase
         */
        RxFirebase.init(applicationContext)

        /**
         * Inizializza la dependency injection manuale per casi speciali
         */
        doManualInjection()

        /**
         * Inizializza shared preference
         */
        KeyPreferences.init(applicationContext)

        /**
         * Inizializza il gestore dei possibili errori per la lib RxJava
         */
        initRxErrorHandler()

        /**
         * Inizializza il logger remoto per la loggata di crash con Firebase Crashlytics
         */
        initCrashRemoteLogger()

        initLogger()

        /**
         * Inizializza il TrackingManager
         */
        TrackingManager.init(this)

        /**
         * Inizializza il gestore dello stato dell'app (foreground/background)
         */
        AppStateHandler.init(this)

        /**
         * Inizializza [it.bravetro.app.view.utils.image.ImageLoader]
         */
        it.bravetro.app.view.utils.image.ImageLoader.init(applicationContext)

        /**
         * Inizializza la logica per il tracciamento dell'evento foregroundTracking
         */
        initForegroundTrackingEvent()

        /**
         * Inizializza il tracciamento degli eventi con la piattaforma Adjust Analytics
         */
        AdjustTrackingHelper.init(this)

        /**
         * Permette di loggare il push token
         */
        initPushTokenLog()
    }

    override fun onTerminate() {
        mobilePaymentProvider.get().destroy()
        super.onTerminate()
    }

    /*------ Custom methods ------*/

    private fun doManualInjection() {
        // ErrorUtils and RemoteTextManager take their repositories through static fields, so these
        // must be assigned before any code reads them; onCreate does this right after Firebase.
        ErrorUtils.remoteConfig = remoteConfig.get()
        ErrorUtils.remoteTextRepository = remoteTextRepository.get()

        RemoteTextManager.remoteTextRepository = remoteTextRepository.get()
    }

    private fun initRxErrorHandler() {
        // Replaces RxJava's global handler, so errors it cannot deliver to a subscriber are logged
        // at debug level instead of being rethrown.
        RxJavaPlugins.setErrorHandler { throwable ->
            Timber.d("RxJavaPlugins ErrorHandler triggered: ${throwable.message}")
            Timber.d(throwable)
        }
    }

    private fun initCrashRemoteLogger() {
        FirebaseCrashlytics.getInstance().isCrashlyticsCollectionEnabled = true
    }

    private fun initForegroundTrackingEvent() {
        // combine emits only after all three flows have produced a value, then again whenever any
        // of them emits; only foreground states pass the filter. drop(1) skips the first triple.
        // For example, if the app starts in foreground and config and dictionary arrive, nothing
        // is tracked; a later return to foreground, or a new config or dictionary, produces a
        // tracked triple.
        combine(
            AppStateHandler.isForegroundEventFlow
                .filter { appInForeground -> appInForeground },
            remoteConfig.get().flow,
            remoteTextRepository.get().dictionaryWrapperFlow,
            ::Triple
        )
            .drop(1)
            .map<Triple<Boolean, RemoteConfigModel, DictionaryWrapper>, Unit> { (_, remoteConfigModel, dictionaryWrapper) ->
                val userResult = userRepository.get().getUserResultSuspend()

                // With no user data the lambda ends with Unit and sends nothing.
                val userData: User = userResult.data
                    ?: /** Esci solo se l'utente non è loggato */
                    return@map

                // Only the first store is used, and an empty list gives an empty anacanId.
                val nearbyStoreList = proximityRepository.get().getNearbyStoresSuspend()

                // Prendo solo il primo negozio in ordine anche se ce ne fossero più di uno vicino
                val anacanId: String = nearbyStoreList.firstOrNull()?.anacanId ?: ""

                val dataBundle = TrackingUtils.createStartupLoginContextDataBundle(
                    config = remoteConfigModel,
                    user = userData,
                    nearestStoreAnacanId = anacanId,
                    dictionary = dictionaryWrapper
                )

                // The bundle is flattened into context data for the single "Apertura app" action.
                TrackingManager.trackAction("Apertura app", dataBundle.createContextData())
                return@map
            }
            .filterOnlySuccess()
            .flowOn(dispatcher)
            .launchIn(applicationScope)
    }

    private fun initPushTokenLog() {
        // The token arrives asynchronously, and the listener runs once with either a result or a
        // failure.
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener { task ->
                if (!task.isSuccessful || task.result == null) {
                    Timber.w("Firebase getInstanceId failed -> ${task.exception}")
                } else {
                    // Adjust receives the token only on success with a non-null result.
                    AdjustTrackingHelper.setPushToken(this, task.result)
                    Timber.d("Current Firebase Notification token: ${task.result}")
                }
            }
    }

    private fun initLogger() {}

    override fun newImageLoader(context: Context): ImageLoader {
        // Coil builds its app-wide singleton from this call, so its configuration comes from the
        // injected loader.
        return imageLoader.get()
    }
}
