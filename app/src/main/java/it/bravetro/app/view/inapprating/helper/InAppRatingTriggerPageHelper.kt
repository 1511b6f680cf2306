/*
 * Lets a page ask for an in-app rating prompt: a deferred trigger for back or for navigation, or
 * an immediate manual one. Defer calls only emit a request on this helper's own flow. The event
 * manager hears of a deferred trigger only once TriggerEffect, composed in the page, collects the
 * request and adds back stack ids and routes from the local nav controller. Each trigger is tagged
 * with helperId, which lets clearDeferredTriggers remove only this helper's triggers.
 */
package it.bravetro.app.view.inapprating.helper

import androidx.compose.runtime.Composable
import it.bravetro.app.commons.extensions.collectAsEffectWithLifecycle
import it.bravetro.app.compose.navigation.BravetroDestination
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.utils.ConsumableFlow
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject
import kotlin.reflect.KClass

/**
 * A per page [InAppRatingTriggerPageHelper] should be used from a page exposing the helper by using [InAppRatingTriggerPageViewModel].
 *
 * Deferred triggers are collected in [TriggerEffect], which reads the current and previous back stack entries
 * and forwards them to the [InAppRatingTriggerEventManager].
 */
class InAppRatingTriggerPageHelper @Inject internal constructor(
    private val inAppRatingTriggerEventManager: InAppRatingTriggerEventManager,
    val remoteConfig: RemoteConfig
) {

    // Each helper instance gets its own id
    private val helperId = helperIdCounter.getAndIncrement()
    /**
     * Carries defer requests from the defer calls, which need no composition, to TriggerEffect,
     * which has the nav controller needed to complete them.
     */
    private val prepareObserverRequestFlow = ConsumableFlow<PrepareObserverRequest>()

    /**
     * Underpages become a set of qualified names, so repeats collapse and classes without a
     * qualified name, such as anonymous ones, are dropped.
     */
    fun deferTriggerInAppRatingOnBack(vararg underpages: KClass<out BravetroDestination>) {
        prepareObserverRequestFlow.emitConsumable(PrepareObserverRequest(
            underpages = underpages.mapNotNull { it.qualifiedName }.toSet(), isOnBack = true
        ))
    }

    fun deferTriggerInAppRatingOnNavigate(vararg underpages: KClass<out BravetroDestination>) {
        prepareObserverRequestFlow.emitConsumable(PrepareObserverRequest(
            underpages = underpages.mapNotNull { it.qualifiedName }.toSet(), isOnBack = false
        ))
    }

    /**
     * Clears only the triggers registered under this helper's id.
     */
    fun clearDeferredTriggers() {
        inAppRatingTriggerEventManager.clearTriggers(helperId)
    }

    fun triggerImmediatelyManually(case: InAppRatingGlobalState.InAppRatingManualCase) {
        inAppRatingTriggerEventManager.triggerImmediatelyManually(case)
    }

    @Composable
    fun TriggerEffect() {
        val navController = localNavController.current
        // A request with no current back stack entry, or no route on it, is dropped and triggers
        // nothing.
        prepareObserverRequestFlow.collectAsEffectWithLifecycle { request ->
            val sourceVisibleDestinationId = navController.currentBackStackEntry?.id ?: return@collectAsEffectWithLifecycle
            val sourceVisibleDestinationAction = navController.currentBackStackEntry?.destination?.route ?: return@collectAsEffectWithLifecycle
            val triggerDestinationsAction = navController.previousBackStackEntry?.destination?.route
            val triggerDestinationId = navController.previousBackStackEntry?.id

            // On back, the previous entry's id and route are also required; if either is null the
            // request is dropped before the manager is called. On navigate, the previous entry is
            // ignored.
            if (request.isOnBack) {
                inAppRatingTriggerEventManager.triggerShowInAppRatingOnBack(
                    requesterId = helperId,
                    currentBackStackEntryId = sourceVisibleDestinationId,
                    previousBackStackEntryId = triggerDestinationId ?: return@collectAsEffectWithLifecycle,
                    currentRoute = sourceVisibleDestinationAction,
                    previousBackStackEntryRoute = triggerDestinationsAction ?: return@collectAsEffectWithLifecycle,
                    potentialUnderpages = request.underpages
                )
            } else
                inAppRatingTriggerEventManager.triggerShowInAppRatingOnNavigate(
                    requesterId = helperId,
                    currentBackStackEntryId = sourceVisibleDestinationId,
                    currentRoute = sourceVisibleDestinationAction,
                    potentialUnderPages = request.underpages
                )
        }
    }

    data class PrepareObserverRequest(
        val underpages: Set<String>,
        val isOnBack: Boolean
    )

    companion object {
        /**
         * Shared by all instances, so ids start at 0 and rise by one for each helper created.
         */
        private val helperIdCounter = AtomicInteger(0)
    }
}

@Composable
fun InAppRatingTriggerPageViewModel.InAppRatingTriggerEffect() = inAppRatingTriggerPageHelper.TriggerEffect()

/**
 * JvmName keeps this JVM signature apart from the extension above, which would otherwise compile
 * to the same name and parameters.
 */
@Composable
@JvmName("InAppRatingTriggerEffectOf")
fun InAppRatingTriggerEffect(viewModel: InAppRatingTriggerPageViewModel) = viewModel.InAppRatingTriggerEffect()
