/*
 * Declares the app's navigation map as a tree of serializable types. Each data object that
 * implements BravetroGraph is a nested graph that names its first screen through startDestination.
 * Each object or class that implements BravetroDestination is a screen, and its constructor
 * properties are that screen's arguments. Graphs nest inside graphs, so a screen's full name
 * follows the Kotlin nesting, for example
 * BravetroGraph.ProfileGraph.MenuServicesGraph.BravetroServicesGraph.SchoolBooks. DeepLink
 * annotations attach incoming URI patterns to destinations, and NavType annotations name the
 * non-primitive classes that some destinations carry as arguments.
 */
package it.bravetro.app.compose.navigation

import kotlinx.serialization.Serializable
import it.bravetro.app.view.mobilepayment.destination.BravetroPaySecureYourDeviceMode
import it.bravetro.app.model.remote.data.config.UrlInfo
import it.bravetro.app.model.remote.data.notification.MessageHistory
import it.bravetro.app.view.notifications.trackings.ANativeNotificationFragmentTrackingHelper
import it.bravetro.app.model.remote.data.Recipe
import it.bravetro.app.view.yourstores.viewmodel.DepartmentType
import it.bravetro.app.view.common.web.modelview.WebSectionInfo
import it.bravetro.app.view.common.web.urlinterceptor.IUrlInterceptorHelper
import it.bravetro.app.view.storelocator.viewmodel.YourStoresUpdatedViewModel

/**
 * The PropertyName suppression covers the whole interface, so snake_case argument names such as
 * notification_is_rich, prize_id and anacan_id compile without naming warnings. Renaming them
 * would also change the property names that kotlinx.serialization writes for these destinations.
 */
@Suppress("PropertyName")
@Serializable
sealed interface BravetroGraph : BravetroNavigable {
    /**
     * Every graph in this file answers with one of its own nested destinations, found by Kotlin's
     * innermost-scope lookup. Most graphs use a getter, so a destination class is constructed
     * again on each read. Because destinations are data objects or data classes, two reads still
     * compare equal by value.
     */
    val startDestination: BravetroDestination

    /**
     * Only Start in this graph declares deep links, so both URIs bring the user to the first
     * add-card screen and never to a later step.
     */
    @Serializable
    data object AddCardGraph : BravetroGraph {
        /**
         * The qualified name AddCardGraph.Start and the bare name Start resolve to the same nested
         * object here, because the innermost enclosing object is searched first.
         */
        override val startDestination: BravetroDestination
            get() = AddCardGraph.Start

        /**
         * DeepLink is applied twice. Each URI is kept as a separate pattern, and both patterns
         * open this argument-free object.
         */
        @Serializable
        @DeepLink("internal://route/add_card")
        @DeepLink("internal://aggiuntaCarta")
        data object Start : BravetroDestination

        @Serializable
        data object Agreements : BravetroDestination

        @Serializable
        data object AddPhysicalCardData : BravetroDestination

        @Serializable
        data object AddPhysicalCardCredentials : BravetroDestination

        @Serializable
        data object NewDematerializedCardData : BravetroDestination

        @Serializable
        data object End : BravetroDestination
    }

    /**
     * A root-level destination with its own link, declared directly in BravetroGraph rather than
     * inside any nested graph.
     */
    @Serializable
    @DeepLink("internal://route/asd_initiative")
    data object ASDInitiative : BravetroDestination

    /**
     * None of this graph's destinations carries a DeepLink annotation here, unlike AddCardGraph,
     * whose Start has two.
     */
    @Serializable
    data object AddCardPlusGraph : BravetroGraph {
        /**
         * Start resolves to AddCardPlusGraph.Start, not AddCardGraph.Start, because names resolve
         * to the innermost enclosing object first.
         */
        override val startDestination: BravetroDestination
            get() = Start

        @Serializable
        data object Start : BravetroDestination

        @Serializable
        data object Tutorial : BravetroDestination

        @Serializable
        data object Agreements : BravetroDestination

        @Serializable
        data object GCCAgreements : BravetroDestination

        @Serializable
        data object Step1 : BravetroDestination

        @Serializable
        data object Step2 : BravetroDestination

        @Serializable
        data object Step3 : BravetroDestination

        @Serializable
        data object End : BravetroDestination
    }

    /**
     * A plain root-level destination with no arguments and no deep link.
     */
    @Serializable
    data object AddressSearch :  BravetroDestination

    /**
     * Helper object to declare the CardGraph.
     */
    @Serializable
    data object CardGraph : BravetroGraph {

        /**
         * Detail keeps two URI patterns, one under route/ and one flat, and both open this same
         * object.
         */
        @DeepLink(
            value = "internal://route/card_detail",
        )
        @DeepLink(
            value = "internal://dettaglioCarta",
        )
        @Serializable
        data object Detail : BravetroDestination

        /**
         * Unlike the other card links, this pattern uses an https URI instead of the internal
         * scheme.
         */
        @DeepLink(
            value = "https://my.store.example/gcc_onboarding",
        )
        @Serializable
        data object DetailExpenses : BravetroDestination

        /**
         * Declaration of the Dematerialized card destination.
         *
         * @property fromSplash whether the destination is reached from the splash flow
         */
        @Serializable
        data class Dematerialized(val fromSplash: Boolean = false) : BravetroDestination

        /**
         * Dematerialized() takes the default fromSplash = false, so entering CardGraph through its
         * start does not mark the splash flow. A caller that needs true must build
         * Dematerialized(fromSplash = true) itself.
         */
        override val startDestination: BravetroDestination
            get() = Dematerialized()
    }

    /**
     * Destination to map the changePassword feature.
     */
    @Serializable
    data object ChangePassword : BravetroDestination

    @Serializable
    data object BravetroPayGraph : BravetroGraph {
        /**
         * Landing is both the graph's entry and the target of its two mobile-payment landing
         * links, so normal entry and both links open the same screen.
         */
        override val startDestination: BravetroDestination
            get() = Landing

        @Serializable
        @DeepLink("internal://redirect/mobilepayment/landing")
        @DeepLink("internal://mobilepayment/landing")
        data object Landing : BravetroDestination

        @Serializable
        data object NotificationPermissionRequest : BravetroDestination

        /**
         * mode defaults to null, so SecureYourDevice() can be built without choosing a
         * BravetroPaySecureYourDeviceMode.
         */
        @Serializable
        data class SecureYourDevice(val mode: BravetroPaySecureYourDeviceMode? = null) : BravetroDestination

        @Serializable
        data object Details : BravetroDestination

        /**
         * transactionId is a nullable Long that defaults to null, so Transaction() is a valid
         * value with no id. Contrast BravetroPayTransactionAlert below, whose id is a required
         * String.
         */
        @Serializable
        @DeepLink("internal://route/mobilepayment/transaction")
        data class Transaction(val transactionId: Long? = null) : BravetroDestination

        @Serializable
        data object Tutorial : BravetroDestination
    }

    /**
     * Declared inside BravetroGraph but typed as a BravetroDestination rather than a graph, so it has no
     * startDestination.
     */
    @Serializable
    @DeepLink("internal://route/bravetro_days")
    data object BravetroDays : BravetroDestination

    /**
     * Declared at the root, outside BravetroPayGraph. Its String transactionId has no default, so
     * this destination cannot be built without one.
     */
    @Serializable
    data class BravetroPayTransactionAlert(val transactionId : String) : BravetroDestination

    @Serializable
    data object ContactUsGraph : BravetroGraph {

        @Serializable
        data object ContactUs : BravetroDestination
        @Serializable
        data object CorporateData : BravetroDestination

        /**
         * ReportAndSuggestions is the only ContactUsGraph screen with a deep link. The start
         * screen, ContactUs, has none.
         */
        @DeepLink("internal://route/reports_and_suggestions")
        @Serializable
        data object ReportAndSuggestions : BravetroDestination

        override val startDestination: BravetroDestination
            get() = ContactUs

    }

    @Serializable
    data object CouponingGraph : BravetroGraph {
        /**
         * List() here is CouponingGraph.List with every argument at its default: the gamification
         * banner is off, campaignCode is null and promoTarget is null. Inside this object, the
         * nested class shadows kotlin.collections.List.
         */
        override val startDestination: BravetroDestination get() = List()

        /**
         * Four URIs map to List, including the couponing_detail pattern, so that link opens the
         * list. Detail needs a uuid and declares no deep link.
         */
        @DeepLink("internal://route/couponing_detail")
        @DeepLink("internal://route/couponing_landing")
        @DeepLink("internal://redirect/couponing_landing")
        @DeepLink("internal://couponing_landing")
        @Serializable
        data class List(
            val enableGamificationBanner: Boolean = false,
            val campaignCode: String? = null,
            val promoTarget: String? = null,
        ) : BravetroDestination

        /**
         * uuid is required and sectionName is optional, so Detail can only be built by code that
         * already holds the coupon's uuid.
         */
        @Serializable
        data class Detail(
            val uuid: String,
            val sectionName: String? = null,
        ) : BravetroDestination

        @Serializable
        data object Tutorial : BravetroDestination
    }

    @Serializable
    @DeepLink("internal://route/digital_preferences")
    data object DigitalPreferences : BravetroDestination

    @Serializable
    data object DigitalStampsGraph : BravetroGraph {
        /**
         * Hub is the entry. Hub and Rewards each declare one redirect link, so a link can open
         * either the hub or the rewards screen directly.
         */
        override val startDestination: BravetroDestination get() = Hub

        @DeepLink("internal://redirect/hub_collection")
        @Serializable
        data object Hub : BravetroDestination

        @Serializable
        data object Rules : BravetroDestination

        @DeepLink("internal://redirect/digital_stamp")
        @Serializable
        data object Rewards : BravetroDestination

        /**
         * Barcode, RewardDetail and AddBeneficiaryCard each require a String argument and declare
         * no deep link. They are reached only from code that already has a rewardId or stamps
         * value.
         */
        @Serializable
        data class Barcode(val rewardId: String) : BravetroDestination

        @Serializable
        data class RewardDetail(val rewardId: String) : BravetroDestination

        @Serializable
        data class AddBeneficiaryCard(val stamps: String) : BravetroDestination

        @Serializable
        data object Donate : BravetroDestination

    // This graph defines Digital Stamps screens.

        // This nested vouchers graph groups donation and movement screens.
        @Serializable
        data object SchoolVouchersGraph : BravetroGraph {

            /**
             * Here startDestination is a stored value, not a getter. YourSchoolVouchers() is
             * created once, when SchoolVouchersGraph is initialized, and opens with
             * startsOnMovementsTab = false.
             */
            override val startDestination: BravetroDestination = YourSchoolVouchers()

            @Serializable
            data object DonateSelectSchool : BravetroDestination

            @Serializable
            data object DonateSelectAmount : BravetroDestination

            @Serializable
            data object TermsAndConditions : BravetroDestination

            /**
             * This destination carries the donation data.
             *
             * @property stampsAmount amount of donated stamps.
             * @property schoolName donated school name.
             * @property schoolAddress donated school address, if any.
             */
            @Serializable
            data class DonateThankYouPage(
                val stampsAmount: Long,
                val schoolName: String,
                val schoolAddress: String?,
            ) : BravetroDestination

            /**
             * This destination exposes school vouchers through app and web deep links.
             *
             * @property startsOnMovementsTab whether the movements tab starts selected.
             */
            @DeepLink("internal://redirect/school_vouchers")
            @DeepLink("https://my.shop.example/app-internal/your-school-vouchers")
            @Serializable
            data class YourSchoolVouchers(val startsOnMovementsTab: Boolean = false) : BravetroDestination
        }

            /**
             * ThankYouPage and YourStamps come after SchoolVouchersGraph closes. Despite their
             * deeper indentation, they are members of DigitalStampsGraph, for example
             * BravetroGraph.DigitalStampsGraph.YourStamps.
             */
            @Serializable
            data class ThankYouPage(
                val stampsValue: String,
                val cardCode: String,
            ) : BravetroDestination

            /**
             * switchOnMovementsTab defaults to false, and the redirect pattern has no placeholder
             * for it.
             */
            @Serializable
            @DeepLink("internal://redirect/digital_stamp_your_stamps")
            data class YourStamps(
                val switchOnMovementsTab: Boolean = false,
            ) : BravetroDestination
    }

    @Serializable
    data object DigitalTicketingGraph : BravetroGraph {
        /**
         * Entering the graph opens the desk QR code scanner.
         */
        override val startDestination: BravetroDestination
            get() = DesksQRCode

        /**
         * DesksQRCode takes no arguments, so the scanner opens the same way whenever the graph is
         * entered.
         */
        @Serializable
        data object DesksQRCode : BravetroDestination

        @Serializable
        data object Tutorial : BravetroDestination

        /**
         * Opened from the desk ticket notifications, whose link carries both ids as query
         * parameters.
         */
        @Serializable
        @DeepLink("internal://route/digital_desk_ticketing")
        data class Desks(
            val anacanId: String? = null,
            val deskId: String? = null,
        ) : BravetroDestination
    }

    @Serializable
    data object EcommerceGraph : BravetroGraph {
        /**
         * History is both the start and the only deep-linked screen in this graph. Detail needs a
         * code String and can only be reached from code.
         */
        override val startDestination: BravetroDestination
            get() = History

        @Serializable
        @DeepLink("internal://route/ecommerce")
        data object History : BravetroDestination

        @Serializable
        data class Detail(val code: String) : BravetroDestination
    }

    /**
     * A root-level destination opened by a single internal route link.
     */
    @Serializable
    @DeepLink("internal://route/favoriteproducts")
    data object FavoriteProducts : BravetroDestination

// Nested navigation graphs and the destinations they hold, with their start destinations.

	@Serializable
	data object HomeGraph : BravetroGraph {
		override val startDestination: BravetroDestination
			get() = Home

		/**
		 * This Agreements is HomeGraph.Agreements. It is a different type from the other
		 * Agreements objects and classes nested in AddCardGraph, SettingsGraph, NoShopGraph and
		 * elsewhere.
		 */
		@Serializable
		data object Agreements : BravetroDestination

        /**
         * Home collects four deep link patterns, so links from several web addresses, as well as
         * the short pattern, all open the home screen.
         */
        @DeepLink("https://my.grocer.example/home_page")
        @DeepLink("cndmob")
        @DeepLink("https://www.grocer.example/landing-refresh/refresh-redirect")
        @DeepLink("https://grocer.example/landing-refresh/refresh-redirect")
        @Serializable
        data object Home : BravetroDestination

        /**
         * Nested inside HomeGraph, so its full name is BravetroGraph.HomeGraph.NotificationsGraph,
         * and List() below resolves to NotificationsGraph.List.
         */
        @Serializable
        data object NotificationsGraph : BravetroGraph {
            // A new list destination is built on every access.
            override val startDestination: BravetroDestination
                get() = List()

            /**
             * C3 and List each have their own internal route link. Every C3 property has a
             * default, so C3() with all values null or false is valid.
             */
            @DeepLink("internal://route/c3notification")
            @Serializable
            data class C3(
                val url: String? = null,
                val notification_is_rich: Boolean = false,
                val notification_name: String? = null,
                val notification_exit_link: String? = null,
            ) : BravetroDestination

            @DeepLink("internal://route/c2notification")
            @Serializable
            data class List(
                val id: String? = null,
                val notification_is_rich: Boolean = false
            ) : BravetroDestination

            /**
             * Detail carries whole MessageHistory and ANativeNotificationFragmentTrackingHelper
             * objects, so each class is named in a NavType annotation. Neither property has a
             * default, so Detail can only be built with both values in hand.
             */
            @NavType(value = MessageHistory::class)
            @NavType(value = ANativeNotificationFragmentTrackingHelper::class)
            @Serializable
            data class Detail(
                val notification: MessageHistory,
                val trackingHelper: ANativeNotificationFragmentTrackingHelper
            ) : BravetroDestination
        }

        @Serializable
        data object RefreshCampaignGraph : BravetroGraph {
            /**
             * UpdateForm is the entry. ThankYouPage comes after it, and its travelCouponChosen
             * flag defaults to false.
             */
            override val startDestination: BravetroDestination
                get() = UpdateForm

            @Serializable
            data class ThankYouPage(
                val newEmail: String = "",
                val travelCouponChosen: Boolean = false
            ) : BravetroDestination

            @Serializable
            data object UpdateForm : BravetroDestination
        }

        /**
         * A plain HomeGraph destination with no arguments and no deep link.
         */
        @Serializable
        data object WelcomePage : BravetroDestination
	}

	/**
	 * Declared at the root, beside GamificationGraph rather than inside it. It needs a UrlInfo,
	 * which is why UrlInfo is listed in a NavType annotation.
	 */
	@NavType(value = UrlInfo::class)
	@Serializable
	data class GamificationWebView(
		val urlInfo: UrlInfo,
	) : BravetroDestination

	@Serializable
	data object GamificationGraph : BravetroGraph {
		/**
		 * Dashboard() opens with startOnRewardsTab = false. GoldBrand, by contrast, requires a
		 * partnerId and cannot be built without one.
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

    @Serializable
    data object LeafletGraph : BravetroGraph {
        /**
         * List() is LeafletGraph.List with both anacanId and leafletId null.
         */
        override val startDestination: BravetroDestination
            get() = List()

        /**
         * Five URIs, internal and https, open List, and both of its ids are optional.
         */
        @Serializable
        @DeepLink("internal://route/leaflet_promotion")
        @DeepLink("internal://redirect/volantini")
        @DeepLink("internal://redirect/volantino")
        @DeepLink("internal://volantino")
        @DeepLink("https://my.retailer.example/home_leaflets")
        data class List(
            val anacanId: String? = null,
            val leafletId: String? = null
        ) : BravetroDestination

        @Serializable
        @DeepLink("internal://redirect/volantinobassiefissi")
        data object LowFixed : BravetroDestination

        /**
         * AggregatedProducts, ProductDetail and Products declare nullable properties without
         * defaults, so each one must be passed explicitly, even when it is null. Picker and
         * PromotionalMechanics instead default theirs to null.
         */
        @Serializable
        data class AggregatedProducts(
            val uuid: String,
            val leafletId: String?,
            val anacanId: String?,
            val mainMechanic: String?,
            val pdfUrl: String?
        ) : BravetroDestination

        @Serializable
        data class Picker(
            val anacanId: String? = null,
            val leafletId: String? = null,
            val pdfUrl: String? = null,
            val cooperativeCode: String? = null,
            val isDepartmentLeaflet: Boolean = false
        ) : BravetroDestination

        @Serializable
        data class ProductDetail(
            val uuid: String,
            val leafletId: String?,
            val anacanId: String?,
            val isLowFixed: Boolean
        ) : BravetroDestination

        @Serializable
        data class Products(val leafletId: String?,
                            val anacanId: String?,
                            val mainMechanic: String?,
                            val pdfUrl: String?) : BravetroDestination

        @Serializable
        data class PromotionalMechanics(
                val mechanicId: String,
                val leafletId: String? = null,
                val anacanId: String? = null,
                val mainMechanic: String? = null,
                val pdfUrl: String? = null) : BravetroDestination

        /**
         * Tutorial is internal, so only code in the same module can name it as a destination.
         */
        @Serializable
        internal data object Tutorial : BravetroDestination
    }

    @DeepLink(
            "internal://route/insurances_my_protections",
    )
    @Serializable
    data object InsurancesMyProtections : BravetroDestination

    /**
     * Begin Login
     */
    @Serializable
    data object LoginGraph : BravetroGraph {
        /**
         * Bridge is both the start and the only deep-linked screen of LoginGraph. Bridge and the
         * login method screens after it are internal to this module, while the two subgraphs and
         * Start, Main and Success are public.
         */
        override val startDestination: BravetroDestination
            get() = Bridge

        @DeepLink("internal://route/access_bridge")
        @Serializable
        internal data object Bridge : BravetroDestination

        @Serializable
        internal data object Manual : BravetroDestination

        @Serializable
        internal data object Biometric : BravetroDestination

        @Serializable
        internal data object Facebook : BravetroDestination

        @Serializable
        internal data object Google : BravetroDestination

        @Serializable
        internal data object Migration : BravetroDestination

        @Serializable
        internal data object GuestStoreLocator : BravetroDestination

		@Serializable
		data object SocialAssociationGraph : BravetroGraph {

			/**
			 * Start() resolves to SocialAssociationGraph.Start with all four fields null, not to
			 * LoginGraph.Start, because the innermost enclosing object wins.
			 */
			override val startDestination: BravetroDestination
				get() = Start()

			/**
			 * Two https confirmation patterns open EmailConfirmed. Both cca and socialToken are
			 * optional and default to null.
			 */
			@Serializable
			@DeepLink("https://app.example/conferma-associazione-utenza-social")
			@DeepLink("https://app.store.example/conferma-associazione-utenza-social")
			data class EmailConfirmed(
				val cca: String? = null,
				val socialToken: String? = null,
			) : BravetroDestination

			@Serializable
			data object Failure : BravetroDestination

            @Serializable
            data class Start(
                val socialProvider: String? = null,
                val email: String? = null,
                val userName: String? = null,
                val socialToken: String? = null,
            ) : BravetroDestination

            @Serializable
            data object Success : BravetroDestination
		}

		@Serializable
		data object NoShopGraph : BravetroGraph {

			override val startDestination: BravetroDestination
				get() = Warning

			@Serializable
			data object Warning : BravetroDestination

			/**
			 * Agreements requires an anacanId, unlike Warning and StoreLocator, which take no
			 * arguments.
			 */
			@Serializable
			data class Agreements(val anacanId: String) : BravetroDestination

			@Serializable
			data object StoreLocator : BravetroDestination
		}

        @Serializable
        data object Start : BravetroDestination {
            /**
             * Under Java object serialization, a private readResolve replaces the deserialized
             * instance with the value it returns. This one returns the shared Start object, so
             * identity checks keep working, and Main and Success below do the same.
             */
            private fun readResolve(): Any = Start
        }

        @Serializable
        data object Main : BravetroDestination {
            private fun readResolve(): Any = Main
        }

        @Serializable
        data object Success : BravetroDestination {
            private fun readResolve(): Any = Success
        }
    }
    /**
     * End Login
     */

    @Serializable
    data object MenuOffersGraph : BravetroGraph {

        /**
         * List here is MenuOffersGraph.List, an object, so it is used without parentheses. In
         * CouponingGraph and LeafletGraph, List is a class and is called as List().
         */
        override val startDestination: BravetroDestination
            get() = List

        @Serializable
        data object List : BravetroDestination
    }

    @Serializable
    data object MiPremioGraph : BravetroGraph {
        override val startDestination: BravetroDestination
            get() = Entry

        @Serializable
        data object ProductsList : BravetroDestination

        @DeepLink("$MICONAD_DEEPLINK/mipremio")
        @Serializable
        data object Entry : BravetroDestination

        /**
         * ProductDetail and Barcode each require an id String, so they are reached from code
         * rather than from a link.
         */
        @Serializable
        data class ProductDetail(val uuid: String) : BravetroDestination

        @Serializable
        data class Barcode(val rewardId: String) : BravetroDestination
    }

    @Serializable
    data object ProfileGraph : BravetroGraph {
        /**
         * Profile is the start and declares two links, one internal and one https.
         */
        override val startDestination: BravetroDestination
            get() = Profile

        @Serializable
        data object OcdbEmailUpdated : BravetroDestination

        /**
         * MenuServicesGraph nests BravetroServicesGraph, so SchoolBooks sits three graphs below
         * the root. It is still reachable directly through its redirect link.
         */
        @Serializable
        data object MenuServicesGraph : BravetroGraph {
            override val startDestination: BravetroDestination
                get() = MenuServices

            @Serializable
            data object MenuServices : BravetroDestination

            /**
             * Three URI patterns, route, redirect and bare, open the same OnlineShopping object.
             */
            @Serializable
            @DeepLink("internal://route/online_shopping")
            @DeepLink("internal://redirect/online_shopping")
            @DeepLink("internal://online_shopping")
            data object OnlineShopping : BravetroDestination

            @Serializable
            @DeepLink("internal://route/insurances_services")
            data object Insurances : BravetroDestination

            @Serializable
            data object SelfShopping : BravetroDestination

            @Serializable
            data object AppTuday : BravetroDestination

            @Serializable
            data object TestFeatures : BravetroDestination

            @Serializable
            data object BravetroServicesGraph : BravetroGraph {
                override val startDestination: BravetroDestination
                    get() = Menu

                @Serializable
                data object Menu : BravetroDestination

                @Serializable
                @DeepLink("internal://redirect/school_books")
                data object SchoolBooks : BravetroDestination
            }
        }

        @Serializable
        data object ChangeEmail : BravetroDestination

        /**
         * Opened by an https confirmation pattern. cce, da and a are optional Strings, and
         * updateGccMail defaults to false.
         */
        @Serializable
        @DeepLink("https://shop.example/conferma-nuova-email")
        data class ChangeEmailConfirmation(
            val cce: String? = null,
            val da: String? = null,
            val a: String? = null,
            val updateGccMail: Boolean = false
        ) : BravetroDestination

        @Serializable
        data object Brands : BravetroDestination

        @Serializable
        @DeepLink("internal://route/profile")
        @DeepLink("https://my.store.example/app-internal/profile")
        data object Profile : BravetroDestination

        /**
         * Both email and ccp are optional, so PasswordRecovery() is valid without either value.
         */
        @Serializable
        @DeepLink("https://my.store.example/cambia-password")
        data class PasswordRecovery(val email: String? = null, val ccp: String? = null) : BravetroDestination

        @Serializable
        data object SettingsGraph : BravetroGraph {

            /**
             * SettingsGraph.Agreements is reachable by two privacy-update links. It is a separate
             * type from the other Agreements declared in this file.
             */
            @Serializable
            @DeepLink("internal://route/update_privacy")
            @DeepLink("internal://update_privacy")
            data object Agreements : BravetroDestination

            @Serializable
            data object Settings : BravetroDestination

            @Serializable
            @DeepLink("internal://redirect/transparency_manifest")
            data object TransparentManifest : BravetroDestination

            @Serializable
            data object CustomizeApp : BravetroDestination

            @Serializable
            data object SocialUnpair : BravetroDestination

            @Serializable
            data object GeolocationPermissionRequest : BravetroDestination

            @Serializable
            data object Biometric : BravetroDestination

            @Serializable
            data object ProfileDeleted : BravetroDestination

            /**
             * Declared after the destinations, but member order has no effect; Settings is this
             * graph's entry.
             */
            override val startDestination: BravetroDestination
                get() = Settings
        }
    }

    /**
     * fromSplash defaults to false, the same pattern as CardGraph.Dematerialized.
     */
    @Serializable
    data class OnBoardingTutorial(val fromSplash: Boolean = false) : BravetroDestination

    /**
     * Recipes Nested Graph
     * */
    @Serializable
    data object RecipesGraph: BravetroGraph{
        /**
         * Nested in RecipesGraph but not returned by startDestination.
         */
        @Serializable
        data object AdviseMe: BravetroDestination

        /**
         * Specifies the start [BravetroDestination].
         * */
        override val startDestination: BravetroDestination get() {
            // Returns RecipesGraph.Start with url = null, the same class the recipe links below
            // open.
            return Start()
        }

        @Serializable
        data class CategoryDetail(
            val categoryId: String,
            val fromOverviewTab: Boolean = false
        ) : BravetroDestination

        @Serializable
        data object ChefSaporie : BravetroDestination

        /**
         * ChefSaporieDetail requires authorPath, name and imageUrl, so it is only built from code
         * that already has all three.
         */
        @Serializable
        data class ChefSaporieDetail(val authorPath: String, val name: String,val imageUrl: String) : BravetroDestination

        @Serializable
        data object RecipeList : BravetroDestination
        @Serializable
        data object RecipeReader: BravetroDestination
        @Serializable
        data object RecipeSearch : BravetroDestination
        /**
         * isNullableAllowed is set because recipesToAdd is a nullable Recipe. Detail and
         * Preparation below carry a non-null Recipe and leave it unset.
         */
        @Serializable
        @NavType(isNullableAllowed = true, value = Recipe::class)
        data class CookBookAddOrRename(val isDigital: Boolean = false, val cookBookId: String? = null, val cookBookName : String ?= null, val recipesToAdd : Recipe ?= null) : BravetroDestination

        @Serializable
        data object CookBookGraph : BravetroGraph {
            /**
             * Inside CookBookGraph, Detail means CookBookGraph.Detail, which takes a cookBookId.
             * It is not RecipesGraph.Detail, which takes a Recipe.
             */
            @Serializable
            data class Detail(val cookBookId: String) : BravetroDestination
            override val startDestination: BravetroDestination
                get() = Detail(cookBookId = "")

            @Serializable
            data class Manage(val cookBookId: String) : BravetroDestination

            /**
             * selectedRecipesKeys uses kotlin.collections.List, because neither CookBookGraph nor
             * RecipesGraph declares a nested List that would shadow it.
             */
            @Serializable
            data class MoveIn(
                val cookBookId: String,
                val selectedRecipesKeys: List<String>,
            ) : BravetroDestination

            @Serializable
            data class Digitization(val cookBookId: String) : BravetroDestination

            @Serializable
            data class SortManually(val cookBookId: String) : BravetroDestination
        }

        @Serializable
        data object ManualSearch : BravetroDestination

        @Serializable
        data object OverviewSeeAllPopular : BravetroDestination

        @Serializable
        data object OverviewSeeAllSuggested : BravetroDestination

        @Serializable
        data object OverviewSeeAllLast : BravetroDestination

        /**
         * Detail and Preparation both pass a whole Recipe, listed in NavType. Detail also takes a
         * group String, which has a default.
         */
        @Serializable
        @NavType(value = Recipe::class)
        data class Detail(val recipe: Recipe, val group: String = "") : BravetroDestination

        @Serializable
        @NavType(value = Recipe::class)
        data class Preparation(val recipe: Recipe) : BravetroDestination

        /**
         * Nine patterns open Start: three internal URIs and six https patterns under ricette. The
         * https patterns cover one to six path segments, {0} through {5}, one pattern per depth.
         */
        @Serializable
        @DeepLink("internal://route/recipes")
        @DeepLink("internal://recipes_landing")
        @DeepLink("internal://ricetta")
        @DeepLink("https://www.store.example/ricette/{0}")
        @DeepLink("https://www.store.example/ricette/{0}/{1}")
        @DeepLink("https://www.store.example/ricette/{0}/{1}/{2}")
        @DeepLink("https://www.store.example/ricette/{0}/{1}/{2}/{3}")
        @DeepLink("https://www.store.example/ricette/{0}/{1}/{2}/{3}/{4}")
        @DeepLink("https://www.store.example/ricette/{0}/{1}/{2}/{3}/{4}/{5}")
        data class Start(val url: String? = null) : BravetroDestination
    }

    /**
     * Premiate e Ambiente Nested Graph
     * */
    @Serializable
    data object PromoticaGraph: BravetroGraph {

        /**
         * RewardYouAndEnvironment and CuttingMasters each take an optional prize_id and each have
         * one https link. Only RewardYouAndEnvironment is returned as the start.
         */
        @DeepLink("https://rewards.grocer.example/login_email")
        @Serializable
        data class RewardYouAndEnvironment(
            val prize_id: String? = null
        ): BravetroDestination

        @DeepLink("https://cutting.grocer.example/login_email")
        @Serializable
        data class CuttingMasters(
            val prize_id: String? = null
        ): BravetroDestination

        /**
         * Specifies the start [BravetroDestination].
         * */
        override val startDestination: BravetroDestination get() {
            return RewardYouAndEnvironment()
        }
    }

    @Serializable
    data object RegistrationGraph : BravetroGraph {

        /**
         * Start( ) with empty parentheses is RegistrationGraph.Start with email, userName,
         * userSurname and socialToken all null.
         */
        override val startDestination: BravetroDestination get() = Start(

        )

        @Serializable
        data object BimodalGraph : BravetroGraph {

            // AddCard is the entry of BimodalGraph, ahead of Agreements and Credentials.
            override val startDestination: BravetroDestination get() = AddCard

            @Serializable
            data object AddCard : BravetroDestination

            @Serializable
            data object Agreements : BravetroDestination

            @Serializable
            data object Credentials : BravetroDestination
        }

        //region Communication --------------------------------------------------------------------
        @Serializable
        data object CommunicationIntroduction : BravetroDestination {

            /**
             * These screens are nested in CommunicationIntroduction, which is itself a destination
             * rather than a graph and declares no startDestination. They are addressed as, for
             * example, RegistrationGraph.CommunicationIntroduction.MarketingDetails.
             */
            @Serializable
            data object CommunicationTargetAgeGate : BravetroDestination

            @Serializable
            data object MarketingDetails : BravetroDestination

            /**
             * isMinor is a nullable Boolean that defaults to null, so it can take three values:
             * true, false or null.
             */
            @Serializable
            data class CommunicationAge(
                val isMinor: Boolean? = null,
            ) : BravetroDestination

            @Serializable
            data object MarketingSegmentation : BravetroDestination

            @Serializable
            data object CommunicationTradition : BravetroDestination

            @Serializable
            data object CommunicationScan : BravetroDestination

            @Serializable
            data object MinorProfiling : BravetroDestination

            @Serializable
            data object Profiling : BravetroDestination

            @Serializable
            data object MarketingWelcome : BravetroDestination
        }

        /**
         * de is optional, so Preregister() is valid.
         */
        @Serializable
        data class Preregister(
            val de: String? = null,
        ) : BravetroDestination

        //endregion

        @Serializable
        data object DataSynch : BravetroDestination

        @Serializable
        data object Nation : BravetroDestination

        /**
         * Store and Registration have no defaults. Store needs isManualRoute, and Registration
         * needs extraDataAgree passed explicitly, even when it is null.
         */
        @Serializable
        data class Store(val isManualRoute: Boolean) : BravetroDestination

        @Serializable
        data class Registration(val extraDataAgree: Boolean?) : BravetroDestination

        @Serializable
        data object DirectRegistration : BravetroDestination

        /**
         * Marked SensitiveArguments and opted in to InternalBravetroAppApi. Two https confirmation
         * patterns open it, cce and da are optional, and updateGccMail defaults to false.
         */
        @OptIn(InternalBravetroAppApi::class)
        @SensitiveArguments
        @DeepLink("https://my.bravetro.it/conferma-email")
        @DeepLink("https://www.bravetro.it/registrazione/conferma-email.html")
        @Serializable
        data class EmailConfirmed(
            val cce: String? = null,
            val da: String? = null,
            val updateGccMail: Boolean = false,
        ) : BravetroDestination

        @Serializable
        data object EmailConfirmGuide : BravetroDestination

        @Serializable
        data object SetCredential : BravetroDestination

        @Serializable
        data object End : BravetroDestination

        @Serializable
        data object SchoolData : BravetroDestination

        @Serializable
        data object Failure : BravetroDestination

        /**
         * Also marked SensitiveArguments. de, cpa and urlBack are all required, so VerifyAdult has
         * no form without arguments.
         */
        @SensitiveArguments
        @Serializable
        data class VerifyAdult(
            val de: String,
            val cpa: String,
            val urlBack: String,
        ) : BravetroDestination

        @Serializable
        data object RegisterExit : BravetroDestination

        @Serializable
        data object RegisterSpecialExit : BravetroDestination

        @Serializable
        data class Start(
            val email: String? = null,
            val userName: String? = null,
            val userSurname: String? = null,
            val socialToken: String? = null
        ) : BravetroDestination

        @Serializable
        data object LightGraph : BravetroGraph {

            /**
             * Credentials is the entry. Agreements later takes isDemCardRequired, which defaults
             * to false.
             */
            override val startDestination: BravetroDestination
                get() = Credentials

            @Serializable
            data object Credentials : BravetroDestination

            @Serializable
            data class Agreements(
                val isDemCardRequired: Boolean = false
            ) : BravetroDestination

            @Serializable
            data object RequestCard : BravetroDestination

            @Serializable
            data object CardData : BravetroDestination
        }

        @Serializable
        data object RegistrationOnBoarding : BravetroDestination

        @Serializable
        data object StoreLocator : BravetroDestination

    }

    //region Registration
    @Serializable
    data object ReservedAreaOnboardingGraph : BravetroDestination

    @Serializable
    data object SplashGraph : BravetroGraph {

        @Serializable
        data object Splash : BravetroDestination

        @Serializable
        data object NotificationPermissionRequest : BravetroDestination

        @Serializable
        data object GeolocationPermissionRequest : BravetroDestination

        /**
         * Splash is the entry. The two permission screens share simple names with
         * BravetroPayGraph.NotificationPermissionRequest and
         * SettingsGraph.GeolocationPermissionRequest but are separate types.
         */
        override val startDestination: BravetroDestination
            get() = Splash
    }

    @Serializable
    data object RewardsGraph : BravetroGraph {

        @Serializable
        data object Rewards : BravetroDestination

        /**
         * Rewards is both the only destination and the start of RewardsGraph.
         */
        override val startDestination: BravetroDestination
            get() = Rewards
    }

    @Serializable
    data object AuthGraph : BravetroGraph {

        @Serializable
        data object Welcome : BravetroDestination

        @Serializable
        data object Login : BravetroDestination

        @Serializable
        data object ForgotPassword : BravetroDestination

        @Serializable
        data object Help : BravetroDestination

        /**
         * Stored rather than computed by a getter: Welcome is assigned once, when AuthGraph
         * initializes. Since Welcome is an object, the value is the same either way.
         */
        override val startDestination: BravetroDestination = Welcome
    }

    /**
     * A plain destination nested in BravetroGraph rather than a graph, so it has no start
     * destination; the DeepLink annotation attaches the internal URI to it.
     */
    @Serializable
    @DeepLink("internal://route/space_anniversary")
    data object SpaceAnniversary : BravetroDestination

    @Serializable
    data object StoreDetailGraph: BravetroGraph {
        /**
         * Home() here is StoreDetailGraph.Home with both store ids null and hideNearestStore =
         * false.
         */
        override val startDestination: BravetroDestination
            get() = Home()

        /**
         * Carries the store id under two optional names, anacanId and anacan_id. The snake_case
         * name compiles without a warning because of the PropertyName suppression.
         */
        @DeepLink("internal://route/store_detail")
        @DeepLink("internal://schedaPdv")
        @Serializable
        data class Home(
            val anacanId: String? = null,
            val anacan_id: String? = null,
            val hideNearestStore: Boolean = false
        ) : BravetroDestination

        /**
         * departmentType falls back to DepartmentType.OTHERS when not given, while anacanId is
         * always required.
         */
        @Serializable
        data class SpecializedDepartment(
            val anacanId: String,
            val departmentType: DepartmentType = DepartmentType.OTHERS
        ) : BravetroDestination
    }

    @Serializable
    data object SustainabilityGraph: BravetroGraph {
        /**
         * Home() resolves to SustainabilityGraph.Home, the data class below, while inside
         * AworldGraph the bare Home means the AworldGraph.Home object. This graph also overrides
         * route with a fixed string, the only override of route in this file.
         */
        override val startDestination: BravetroDestination
            get() = Home()

    // Sustainability Graph

        override val route = "app-internal/sustainability"

        @Serializable
        data object AworldGraph : BravetroGraph {

            override val startDestination: BravetroDestination
                get() = Home

            @Serializable
            data object Guest : BravetroDestination

            @Serializable
            data object Home : BravetroDestination
        }

        /**
         * Five URIs, internal and https, open Home. showOnlyCreditsTab defaults to false and
         * initiative to null.
         */
        @DeepLink("internal://redirect/sustainability")
        @DeepLink("internal://route/sustainability/home")
        @DeepLink("internal://sustainability")
        @DeepLink("https://my.store.example/app-internal/sustainability")
        @DeepLink("https://my.store.example/sustainability/aworld")
        @Serializable
        data class Home(
            val showOnlyCreditsTab: Boolean = false,
            val initiative: String? = null
        ) : BravetroDestination

        @Serializable
        data object CoripetGraph : BravetroGraph {

            /**
             * Dashboard is the entry. Tutorial is internal to the module, and CouponRequestFailed
             * takes no arguments.
             */
            override val startDestination: BravetroDestination
                get() = Dashboard

            @Serializable
            data object Dashboard : BravetroDestination

            @Serializable
            internal data object Tutorial : BravetroDestination

            @Serializable
            data object CouponRequestFailed : BravetroDestination
        }

        /**
         * initiative is required, unlike SustainabilityGraph.Home, where it is optional.
         */
        @Serializable
        data class IncomingInitiative(val initiative: String) : BravetroDestination

        @Serializable
        data object ThunGraph : BravetroGraph {
            @Serializable
            data object Entry : BravetroDestination

            @Serializable
            data object AddCodeManually : BravetroDestination

            /**
             * Entry is this graph's start, and AddCodeManually is the only other screen.
             */
            override val startDestination: BravetroDestination
                get() = Entry
        }
    }

    @Serializable
    data object TravelGraph : BravetroGraph {
        /**
         * Entry is both the start and the route link target. switchOnStart defaults to false,
         * which is also the value Entry() from startDestination uses.
         */
        @Serializable
        @DeepLink("internal://route/travel")
        data class Entry(val switchOnStart: Boolean = false) : BravetroDestination

        override val startDestination: BravetroDestination
            get() = Entry()
    }

    /**
     * WebView is opened by two URI patterns. Its two object-typed properties are each named in a
     * NavType with isNullableAllowed = true because both are nullable, and target and link are
     * plain Strings. All four default to null, so WebView() is valid.
     */
    @DeepLink("auth://web")
    @DeepLink("internal://redirect/bravetro_url")
    @NavType(isNullableAllowed = true, value = WebSectionInfo::class)
    @NavType(isNullableAllowed = true, value = IUrlInterceptorHelper::class)
    @Serializable
    data class WebView(
        val webSectionInfo: WebSectionInfo? = null,
        val interceptorHelper: IUrlInterceptorHelper? = null,
        val target: String? = null,
        val link: String? = null
    ) : BravetroDestination

    @Serializable
    data object YourStores : BravetroDestination

    /**
     * removeOldFavFromSaved defaults to true, the only Boolean argument in this file whose default
     * is true.
     */
    @Serializable
    data class UpdateUserFavoriteStoreLocator(val removeOldFavFromSaved: Boolean = true) : BravetroDestination

    /**
     * Both anacanId and action are required, so YourStoresUpdated is only built by code that knows
     * the store and the YourStoresUpdatedViewModel.Action.
     */
    @Serializable
    data class YourStoresUpdated(
        val anacanId: String,
        val action: YourStoresUpdatedViewModel.Action,
    ) : BravetroDestination

}

// Base of the app's internal redirect deep links.
private const val MICONAD_DEEPLINK = "internal://redirect"
