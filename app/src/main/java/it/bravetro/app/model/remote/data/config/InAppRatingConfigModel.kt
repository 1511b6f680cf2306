/*
 * Holds the remote in-app rating config, which Jackson reads from the "triggers" and "timeout"
 * JSON fields. Each trigger string is looked up in a fixed companion map that turns it into a
 * typed trigger, and the matches are collected once into a lazy set. The three query methods scan
 * that set for navigation, home-at-start or manual triggers. Navigation triggers store destination
 * classes as their qualified names, so callers must pass routes in that same form. Parcelize
 * writes only the constructor properties, so the set is built again after unparceling.
 */
package it.bravetro.app.model.remote.data.config

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

import it.bravetro.app.compose.navigation.BravetroDestination
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.view.inapprating.helper.InAppRatingGlobalState
import it.bravetro.app.view.inapprating.tracking.InAppRatingTrackingHelper

import kotlinx.parcelize.Parcelize

import kotlin.reflect.KClass

/**
 * Missing JSON fields fall back to the defaults, so an absent "triggers" list means every query
 * method returns false or null.
 */
@Parcelize
data class InAppRatingConfigModel(
    @JsonProperty(value = "triggers")
    val triggers: List<String> = listOf(),
    @JsonProperty("timeout")
    val timeouts: InAppRatingConfigTimeouts = InAppRatingConfigTimeouts(),
) : Parcelable {

    // Configured triggers whose key is listed in the remote config; unknown keys are skipped
    private val enabledTriggers: Set<ConfiguredInAppRatingTrigger>
            by lazy {
                // Runs on first access and is cached for this instance; toSet also drops repeated
                // keys, so ["homePageAppStart", "homePageAppStart"] yields a single InHomeAtStart
                // entry.
                triggers.mapNotNull {
                    // Keys must match exactly, including case; "HomePageAppStart" finds nothing
                    // and is dropped.
                    configurableTriggers[it]
                }.toSet()
            }

    /**
     * Returns the tracking section of the enabled navigation trigger for this exact route pair, or
     * null if the pair is not configured or its key was not sent remotely. No two map entries
     * share the same from/to pair, so at most one trigger can match.
     */
    @Suppress("unused")
    fun getNavigationTriggerConfig(fromRoute: String, backToRoute: String): InAppRatingTrackingHelper.InAppRatingSectionName? =
        enabledTriggers
            .asSequence()
            .filterIsInstance<ConfiguredInAppRatingTrigger.Navigation>()
            .find {
                // Direction matters: with "couponDetailToList" enabled, Detail to List matches,
                // but List to Detail returns null.
                it.fromRoute == fromRoute && it.toRoute == backToRoute
            }?.trackingSectionName

    /**
     * True only when "homePageAppStart" was among the remote trigger keys.
     */
    fun isInHomeAtStartTriggerEnabled(): Boolean = enabledTriggers
        .any {
            // InHomeAtStart is a data object, so a type check is enough to find it.
            it is ConfiguredInAppRatingTrigger.InHomeAtStart
        }

    /**
     * Checks whether the given manual case was enabled remotely. For example, triggers
     * ["detailShopToSearchShops"] makes StoreDetailToStoreLocator return true and
     * MiPremioProductDetail return false.
     */
    fun isManualTriggerEnabled(case: InAppRatingGlobalState.InAppRatingManualCase): Boolean = enabledTriggers
        .asSequence()
        .filterIsInstance<ConfiguredInAppRatingTrigger.Manual>()
        .any {
            // Manual triggers are found by their case value, not by the key string.
            it.manualCase == case
        }

    /**
     * Private, so callers reach triggers only through the query methods; the sealed hierarchy lets
     * the filterIsInstance steps split the set by kind.
     */
    private sealed interface ConfiguredInAppRatingTrigger {

        /**
         * Data class equality lets the set merge identical entries; trackingSectionName is what
         * the navigation query returns.
         */
        data class Navigation(
            val fromRoute: String,
            val toRoute: String,
            val trackingSectionName: InAppRatingTrackingHelper.InAppRatingSectionName,
        ) : ConfiguredInAppRatingTrigger

        /**
         * Takes no parameters; enabling it only turns on the start-of-home check.
         */
        data object InHomeAtStart : ConfiguredInAppRatingTrigger

        /**
         * Wraps one manual case so that isManualTriggerEnabled can compare it.
         */
        data class Manual(
            val manualCase: InAppRatingGlobalState.InAppRatingManualCase,
        ) : ConfiguredInAppRatingTrigger
    }

    /**
     * Shared by all instances, so the key table is built once, not once per parsed config.
     */
    companion object {

        /**
         * Maps each trigger string the remote config may send to its typed trigger. Several keys
         * can share one tracking section; for example, the three "tabMyBravetroTo..." keys all
         * report Profile.
         */
        private val configurableTriggers: Map<String, ConfiguredInAppRatingTrigger> = mapOf(
            "homePageAppStart" to ConfiguredInAppRatingTrigger.InHomeAtStart,
            navigationTrigger(
                triggerString = "flyerPDFToPromotions",
                fromDest = BravetroGraph.LeafletGraph.Picker::class,
                toDest = BravetroGraph.LeafletGraph.List::class,
                trackingSectionName = InAppRatingTrackingHelper.InAppRatingSectionName.LeafletsAndPromotions,
            ),
            navigationTrigger(
                triggerString = "detailFlyerToPromotions",
                fromDest = BravetroGraph.LeafletGraph.Products::class,
                toDest = BravetroGraph.LeafletGraph.List::class,
                trackingSectionName = InAppRatingTrackingHelper.InAppRatingSectionName.LeafletsAndPromotions,
            ),
            navigationTrigger(
                triggerString = "couponDetailToList",
                fromDest = BravetroGraph.CouponingGraph.Detail::class,
                toDest = BravetroGraph.CouponingGraph.List::class,
                trackingSectionName = InAppRatingTrackingHelper.InAppRatingSectionName.CouponDetailToList,
            ),
            navigationTrigger(
                triggerString = "couponDetailToHome",
                fromDest = BravetroGraph.CouponingGraph.Detail::class,
                toDest = BravetroGraph.HomeGraph.Home::class,
                trackingSectionName = InAppRatingTrackingHelper.InAppRatingSectionName.CouponDetailToHome,
            ),
            navigationTrigger(
                triggerString = "couponInCardDetailToHome",
                fromDest = BravetroGraph.CardGraph.Dematerialized::class,
                toDest = BravetroGraph.HomeGraph.Home::class,
                trackingSectionName = InAppRatingTrackingHelper.InAppRatingSectionName.CouponDetaiInDemCard,
            ),
            manualTrigger(
                triggerString = "miPremioEanToDetail",
                manualCase = InAppRatingGlobalState.InAppRatingManualCase.MiPremioProductDetail,
            ),
            navigationTrigger(
                triggerString = "tabMyBravetroToHome",
                fromDest = BravetroGraph.ProfileGraph.Profile::class,
                toDest = BravetroGraph.HomeGraph.Home::class,
                trackingSectionName = InAppRatingTrackingHelper.InAppRatingSectionName.Profile,
            ),
            navigationTrigger(
                triggerString = "tabMyBravetroToOffers",
                fromDest = BravetroGraph.ProfileGraph.Profile::class,
                toDest = BravetroGraph.MenuOffersGraph.List::class,
                trackingSectionName = InAppRatingTrackingHelper.InAppRatingSectionName.Profile,
            ),
            navigationTrigger(
                triggerString = "tabMyBravetroToServices",
                fromDest = BravetroGraph.ProfileGraph.Profile::class,
                toDest = BravetroGraph.ProfileGraph.MenuServicesGraph.MenuServices::class,
                trackingSectionName = InAppRatingTrackingHelper.InAppRatingSectionName.Profile,
            ),
            navigationTrigger(
                triggerString = "onlineOrdersToHome",
                fromDest = BravetroGraph.EcommerceGraph.History::class,
                toDest = BravetroGraph.HomeGraph.Home::class,
                trackingSectionName = InAppRatingTrackingHelper.InAppRatingSectionName.ECommerceOrders,
            ),
            navigationTrigger(
                triggerString = "onlineOrdersToMyBravetro",
                fromDest = BravetroGraph.EcommerceGraph.History::class,
                toDest = BravetroGraph.ProfileGraph.Profile::class,
                trackingSectionName = InAppRatingTrackingHelper.InAppRatingSectionName.ECommerceOrders,
            ),
            navigationTrigger(
                triggerString = "detailShopToHome",
                fromDest = BravetroGraph.StoreDetailGraph.Home::class,
                toDest = BravetroGraph.HomeGraph.Home::class,
                trackingSectionName = InAppRatingTrackingHelper.InAppRatingSectionName.StoreDetail,
            ),
            navigationTrigger(
                triggerString = "detailShopToYourShops",
                fromDest = BravetroGraph.StoreDetailGraph.Home::class,
                toDest = BravetroGraph.YourStores::class,
                trackingSectionName = InAppRatingTrackingHelper.InAppRatingSectionName.StoreDetail,
            ),
            manualTrigger(
                triggerString = "detailShopToSearchShops",
                manualCase = InAppRatingGlobalState.InAppRatingManualCase.StoreDetailToStoreLocator,
            ),
        )

        /**
         * Pairs a key with a Navigation trigger whose routes are the qualified class names of the
         * two destinations, so they match only routes given in that same fully qualified form.
         */
        @Suppress("SameParameterValue")
        private fun navigationTrigger(
            triggerString: String,
            fromDest: KClass<out BravetroDestination>,
            toDest: KClass<out BravetroDestination>,
            trackingSectionName: InAppRatingTrackingHelper.InAppRatingSectionName,
        ): Pair<String, ConfiguredInAppRatingTrigger> =
            triggerString to ConfiguredInAppRatingTrigger.Navigation(
                fromRoute = fromDest.qualifiedName ?: "",
                toRoute = toDest.qualifiedName ?: "",
                trackingSectionName = trackingSectionName,
            )

        /**
         * Pairs a key with a Manual trigger for the given case; there are no routes, as the check
         * is by case alone.
         */
        @Suppress("SameParameterValue")
        private fun manualTrigger(
            triggerString: String,
            manualCase: InAppRatingGlobalState.InAppRatingManualCase,
        ): Pair<String, ConfiguredInAppRatingTrigger> =
            triggerString to ConfiguredInAppRatingTrigger.Manual(
                manualCase = manualCase,
            )
    }
}
