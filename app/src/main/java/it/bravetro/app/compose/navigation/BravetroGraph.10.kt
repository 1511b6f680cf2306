package it.bravetro.app.compose.navigation

import it.bravetro.app.model.remote.data.config.UrlInfo
import kotlinx.serialization.Serializable

// Nested navigation graphs and the destinations they hold, with their start destinations.
@Serializable
sealed interface BravetroGraph : BravetroNavigable {
	@Serializable
	data object HomeGraph : BravetroGraph {
		override val startDestination: BravetroDestination
			get() = Home

		@Serializable
		data object Agreements : BravetroDestination
	}

	/**
	 * UrlInfo is a custom class argument, so the annotation names its type for navigation.
	 */
	@NavType(UrlInfo::class)
	@Serializable
	data class GamificationWebView(
		val urlInfo: UrlInfo,
	) : BravetroDestination

	@Serializable
	data object GamificationGraph : BravetroGraph {
		/**
		 * Each read builds a new Dashboard, but data class equality makes them equal; the graph
		 * always opens with startOnRewardsTab false.
		 */
		override val startDestination: BravetroDestination
			get() = Dashboard()

		@Serializable
		data class Dashboard(
			val startOnRewardsTab: Boolean = false,
		) : BravetroDestination

		@Serializable
		data class GoldBrand(
			val partnerId: String,
		) : BravetroDestination

		@Serializable
		data object SilverBrands : BravetroDestination
	}
}
