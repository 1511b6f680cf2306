package it.bravetro.app.compose.navigation

import kotlinx.serialization.Serializable

@Serializable
sealed interface BravetroGraph : BravetroNavigable {

	@Serializable
	data object LoginGraph : BravetroGraph {

		override val startDestination: BravetroDestination
			get() = HomeMenu.Start

		@Serializable
		data object SocialAssociationGraph : BravetroGraph {

			override val startDestination: BravetroDestination
				get() = Start()

			@Serializable
			@DeepLink("https://app.example/conferma-associazione-utenza-social")
			data class EmailConfirmed(
				val cca: String? = null,
				val socialToken: String? = null,
			) : BravetroDestination

			@Serializable
			data object Failure : BravetroDestination
		}

		@Serializable
		data object NoShopGraph : BravetroGraph {

			override val startDestination: BravetroDestination
				get() = Warning

			@Serializable
			data object Warning : BravetroDestination

			@Serializable
			data class Agreements(val anacanId: String? = null) : BravetroDestination

			@Serializable
			data object StoreLocator : BravetroDestination
		}

	}

}
