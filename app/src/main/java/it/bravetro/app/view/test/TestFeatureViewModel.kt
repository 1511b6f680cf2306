/*
 * Builds the state of a test-features menu screen from the current user and an app version string,
 * and offers jobs that flush caches and emit a forced-logout event. uiState combines the user
 * result flow with the version set through initAppVersion, so the menu item list is rebuilt
 * whenever either one changes. Each rebuild waits for the push token before it emits. The action
 * methods launch coroutines and return their Job so callers can follow completion.
 */
package it.bravetro.app.view.test

import com.dravitro.bravetro_plugin.utils.versions.VersionUtils
import dagger.Lazy
import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.mobilepayment.MobilePaymentProvider
import it.bravetro.app.model.di.DeviceId
import it.bravetro.app.model.di.DispatcherIo
import it.bravetro.app.model.local.CacheProvider
import it.bravetro.app.model.repository.CacheRepository
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.model.repository.SessionRepository
import it.bravetro.app.model.repository.UserRepository
import it.bravetro.app.service.firebase.notification.rx.RxFirebase
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.view.abstracts.viewmodel.AComposeViewModel
import it.bravetro.app.view.menu.MenuTestFeaturesRepository
import it.bravetro.app.view.menu.state.CommonMenuState
import it.bravetro.app.view.menu.state.TestFeaturesMenuItem
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.rx2.await

class TestFeatureViewModel @Inject constructor(
    private val userRepository: UserRepository,
    override val remoteTextRepository: RemoteTextRepository,
    private val cacheRepository: Lazy<CacheRepository>,
    @DispatcherIo private val dispatcherIo: CoroutineDispatcher,
    override val remoteConfig: RemoteConfig,
    @DeviceId internal val deviceId: String,
    private val cacheProvider: CacheProvider,
    internal val mobilePaymentProvider: MobilePaymentProvider,
    private val menuTestFeaturesRepository: MenuTestFeaturesRepository,
    private val sessionRepository: SessionRepository,
) : AComposeViewModel<CommonMenuState<TestFeaturesMenuItem>, Unit>() {

    /**
     * Holds the version passed to initAppVersion; menu state can be built from the initial value
     * before that call.
     */
    private val _appVersionFlow = MutableStateFlow("")
    private val appVersionFlow = _appVersionFlow.asStateFlow()

    /**
     * mapNotNull skips user results whose data is null, so no menu is built until a user is
     * available; combine also needs one emission from each flow. Until the first rebuild emits,
     * collectors see a default CommonMenuState.
     */
    override val uiState: StateFlow<CommonMenuState<TestFeaturesMenuItem>> =
        userRepository.getUserResultFlow().mapNotNull { it.data }.combine(
            appVersionFlow
        ) { user, appVersion ->
            coroutineScope {
                // The push token is fetched concurrently while the other items are built
                val firebaseToken = async { RxFirebase.getFirebaseTokenSingle().await() }
                // The state is only created after the token await returns, so a slow token delays
                // the whole menu.
                CommonMenuState(
                    topBarState = BravetroTopBarState("Test Features"),
                    menuItems = listOf(
                        TestFeaturesMenuItem.AppVersion("App Version", "$appVersion 6.2.14"),
                        TestFeaturesMenuItem.UserId("User Id", user.userId ?: ""),
                        TestFeaturesMenuItem.DeviceId("Device Id", deviceId),
                        TestFeaturesMenuItem.PushToken("Push Token", firebaseToken.await()),
                        TestFeaturesMenuItem.MobilePaymentEnabled(
                            "Mp: enabled/disabled",
                            if (mobilePaymentProvider.isMobilePaymentEnabledSync(user)) {
                                "enabled"
                            } else {
                                "disabled"
                            }
                        ),
                        TestFeaturesMenuItem.MobilePaymentVersion(
                            "Mp Version",
                            "Core: {slim-1.10.12}\nPlugin: ${VersionUtils.pluginVersionName}"
                        ),
                        TestFeaturesMenuItem.InvalidateAppCache("Invalidate App Cache"),
                        TestFeaturesMenuItem.InvalidateBFFCache("Invalidate BFF Cache"),
                        TestFeaturesMenuItem.ForcedLogout("Trigger Forced Logout Event"),
                    )
                )
            }
        }.stateInViewModelScopeWhileSubscribed(CommonMenuState())

    /**
     * StateFlow ignores a value equal to the current one, so repeating the same version triggers
     * no rebuild.
     */
    fun initAppVersion(appVersion: String) {
        _appVersionFlow.value = appVersion
    }

    /**
     * Runs on the IO dispatcher; the repository is flushed first, and the provider is purged only
     * after that suspend call returns.
     */
    fun invalidateAppCacheJob(): Job =
        launchCoroutine(dispatcherIo) {
            val cacheRepository = cacheRepository.get()
            cacheRepository.flushSuspend()
            cacheProvider.purgeAllSync()
        }

    /**
     * Also runs on the IO dispatcher and suspends until the delete request finishes.
     */
    fun invalidateBffCacheJob(): Job = launchCoroutine(dispatcherIo) {
        menuTestFeaturesRepository.performBFFCacheDeleteSuspend()
    }

    /**
     * Unlike the cache jobs, no dispatcher is passed here.
     */
    fun forcedLogoutJob(): Job = launchCoroutine { sessionRepository.propagateSessionExitEventSuspend() }
}
