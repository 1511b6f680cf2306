/*
 * Builds one shared instance each of many data repositories and of DeepLinksHelper for Dagger, and
 * ties each instance to session expiry. Each provider constructs its object from injected
 * dependencies, then passes it through flushesOnSessionExpire, which hands the object's flush
 * member to SessionRepository.addFlushCallback and returns the same object. Because every provider
 * is @Singleton, construction and registration happen once per component, when the type is first
 * requested. Most providers take UserRepository from this module as an input, so Dagger builds and
 * registers it before them.
 */
package it.bravetro.app.model.di

import dagger.Module
import dagger.Provides
import it.bravetro.app.mobilepayment.MobilePaymentProvider
import it.bravetro.app.model.local.datastore.BravetroDataStore
import it.bravetro.app.model.remote.NetworkProvider
import it.bravetro.app.model.repository.BannerRepository
import it.bravetro.app.model.repository.CacheRepository
import it.bravetro.app.model.repository.CollectionsRepository
import it.bravetro.app.model.repository.BravetroDaysRepository
import it.bravetro.app.model.repository.CookBookDigitalRepositoryPartImpl
import it.bravetro.app.model.repository.CookBookRepositoryPartImpl
import it.bravetro.app.model.repository.CoripetRepository
import it.bravetro.app.model.repository.CouponingRepository
import it.bravetro.app.model.repository.DigitalPreferencesRepository
import it.bravetro.app.model.repository.DigitalStampRepository
import it.bravetro.app.model.repository.DigitalTicketingDesksRepository
import it.bravetro.app.model.repository.DigitalTicketingTokenRepository
import it.bravetro.app.model.repository.DressingRepository
import it.bravetro.app.model.repository.LeafletFavoriteProductsRepository
import it.bravetro.app.model.repository.MiPremioRepository
import it.bravetro.app.model.repository.NotificationRepository
import it.bravetro.app.model.repository.OnBoardingRepository
import it.bravetro.app.model.repository.PersonalizedProductsRepository
import it.bravetro.app.model.repository.PrivacyRepository
import it.bravetro.app.model.repository.ProximityRepository
import it.bravetro.app.model.repository.RecipeRepository
import it.bravetro.app.model.repository.RecommendationRepository
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.model.repository.SVGamificationRepository
import it.bravetro.app.model.repository.SchoolVouchersRepository
import it.bravetro.app.model.repository.SessionRepository
import it.bravetro.app.model.repository.SpaceAnniversaryRepository
import it.bravetro.app.model.repository.StoresRepository
import it.bravetro.app.model.repository.SustainabilityRepository
import it.bravetro.app.model.repository.TooltipRepository
import it.bravetro.app.model.repository.UserRepository
import it.bravetro.app.model.repository.interfaces.IFlushableRepository
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.view.refreshCampaign.repository.RefreshCampaignRepository
import it.bravetro.app.view.routing.DeepLinksHelper
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

/**
 * Declared as an object, so Dagger calls the provider functions without creating a module
 * instance. The component that installs it must also bind SessionRepository, BravetroDataStore,
 * NetworkProvider, RemoteConfig and the qualified dispatcher and scope, since this module only
 * consumes them.
 */
@Module
object FlushableModule {

    @Singleton
    @Provides
    fun provideUserRepository(
            sessionRepository: SessionRepository,
            dataStore: BravetroDataStore,
            networkProvider: NetworkProvider,
            mobilePaymentProvider: MobilePaymentProvider,
            @DispatcherIo dispatcher: CoroutineDispatcher,
    ): UserRepository {
        // The same SessionRepository is both a constructor argument and the registry for the flush
        // callback. The positional argument order (network, session, dispatcher, payment, store)
        // differs from the parameter order and must follow UserRepository's constructor.
        return UserRepository(networkProvider, sessionRepository, dispatcher, mobilePaymentProvider, dataStore).flushesOnSessionExpire(sessionRepository)
    }

    @Singleton
    @Provides
    fun provideSVGamificationRepository(
            userRepository: UserRepository,
            sessionRepository: SessionRepository,
            networkProvider: NetworkProvider,
            sustainabilityRepository: SustainabilityRepository,
            dataStore: BravetroDataStore,
            @DispatcherIo dispatcher: CoroutineDispatcher,
    ): SVGamificationRepository {
        // SustainabilityRepository comes from outside this module, so only
        // SVGamificationRepository itself is registered for flushing here.
        return SVGamificationRepository(networkProvider, userRepository, sustainabilityRepository, dataStore, dispatcher).flushesOnSessionExpire(sessionRepository)
    }

    @Singleton
    @Provides
    fun provideCoripetRepository(
            userRepository: UserRepository,
            sessionRepository: SessionRepository,
            networkProvider: NetworkProvider,
            sustainabilityRepository: SustainabilityRepository,
            remoteConfig: RemoteConfig,
    ): CoripetRepository {
        // No dispatcher is passed, unlike most providers here. RemoteConfig sits third among the
        // positional arguments, between the sustainability and network dependencies.
        return CoripetRepository(userRepository, sustainabilityRepository, remoteConfig, networkProvider).flushesOnSessionExpire(sessionRepository)
    }

    @Singleton
    @Provides
    fun provideTooltipRepository(
            userRepository: UserRepository,
            sessionRepository: SessionRepository,
            @DispatcherIo dispatcher: CoroutineDispatcher,
            @ApplicationScope scope: CoroutineScope,
            networkProvider: NetworkProvider,
    ): TooltipRepository {
        // The scope is the @ApplicationScope one, so it is not tied to any screen. The repository
        // built on it is still registered to be flushed when the session expires.
        return TooltipRepository(userRepository, dispatcher, scope, networkProvider).flushesOnSessionExpire(sessionRepository)
    }

    /**
     * SessionRepository is used only for registration and is not given to the constructor. The
     * leaflet favorites provider below has the same shape.
     */
    @Singleton
    @Provides
    fun providePersonalizedProductsRepository(
            userRepository: UserRepository,
            sessionRepository: SessionRepository,
            networkProvider: NetworkProvider,
            @DispatcherIo dispatcher: CoroutineDispatcher,
    ): PersonalizedProductsRepository {
        return PersonalizedProductsRepository(userRepository, networkProvider, dispatcher).flushesOnSessionExpire(sessionRepository)
    }

    @Singleton
    @Provides
    fun provideLeafletFavoriteProductsRepository(
            userRepository: UserRepository,
            sessionRepository: SessionRepository,
            networkProvider: NetworkProvider,
            @DispatcherIo dispatcher: CoroutineDispatcher,
    ): LeafletFavoriteProductsRepository {
        return LeafletFavoriteProductsRepository(userRepository, networkProvider, dispatcher).flushesOnSessionExpire(sessionRepository)
    }
    
    /**
     * Dagger binds by return type, so this is the StoresRepository binding whatever the function
     * is called. Renaming it does not change injection.
     */
    @Singleton
    @Provides
    fun provideNewStoresRepository(
            userRepository: UserRepository,
            sessionRepository: SessionRepository,
            @DispatcherIo dispatcher: CoroutineDispatcher,
            remoteConfig: RemoteConfig,
            proximityRepository: ProximityRepository,
            networkProvider: NetworkProvider,
    ): StoresRepository {
        // ProximityRepository and RemoteConfig come from outside this module. The dispatcher is
        // passed second, ahead of them, to match the constructor.
        return StoresRepository(userRepository, dispatcher, remoteConfig, proximityRepository, networkProvider).flushesOnSessionExpire(sessionRepository)
    }

    @Singleton
    @Provides
    fun provideDigitalStampRepository(
            userRepository: UserRepository,
            sessionRepository: SessionRepository,
            networkProvider: NetworkProvider,
            remoteConfig: RemoteConfig,
            collectionsRepository: CollectionsRepository,
            @ApplicationScope coroutineScope: CoroutineScope,
            dataStore: BravetroDataStore,
    ): DigitalStampRepository {
        // The argument order differs from the parameter order: remoteConfig precedes
        // networkProvider, the application scope and data store follow, and collectionsRepository
        // goes last.
        return DigitalStampRepository(userRepository, remoteConfig, networkProvider, coroutineScope, dataStore, collectionsRepository).flushesOnSessionExpire(sessionRepository)
    }

    /**
     * RefreshCampaignRepository lives in a view package but is bound and flushed here like the
     * model repositories.
     */
    @Singleton
    @Provides
    fun provideRefreshCampaignRepository(
            userRepository: UserRepository,
            sessionRepository: SessionRepository,
            privacyRepository: PrivacyRepository,
            dataStore: BravetroDataStore,
            remoteConfig: RemoteConfig,
            networkProvider: NetworkProvider,
            @DispatcherIo dispatcher: CoroutineDispatcher,
            @ApplicationScope coroutineScope: CoroutineScope,
    ): RefreshCampaignRepository {
        // Arguments are passed in the same order as the provider's parameters, after dropping
        // sessionRepository.
        return RefreshCampaignRepository(
                userRepository,
                privacyRepository,
                dataStore,
                remoteConfig,
                networkProvider,
                dispatcher,
                coroutineScope,
        ).flushesOnSessionExpire(sessionRepository)
    }

    /**
     * The helper gets only a dispatcher. SessionRepository is requested solely so the helper is
     * flushed on session expiry. The generic bound of flushesOnSessionExpire means DeepLinksHelper
     * must implement IFlushableRepository for this to compile.
     */
    @Singleton
    @Provides
    fun provideDeepLinksHelper(
            sessionRepository: SessionRepository,
            @DispatcherIo dispatcher: CoroutineDispatcher,
    ): DeepLinksHelper {
        return DeepLinksHelper(dispatcher).flushesOnSessionExpire(sessionRepository)
    }

    @Singleton
    @Provides
    fun provideDressingRepository(
            userRepository: UserRepository,
            sessionRepository: SessionRepository,
            cacheRepository: CacheRepository,
            dataStore: BravetroDataStore,
            remoteTextRepository: RemoteTextRepository,
            configProvider: RemoteConfig,
    ): DressingRepository {
        // The RemoteConfig parameter is named configProvider here. It is passed last, after
        // cacheRepository, userRepository, dataStore and remoteTextRepository.
        return DressingRepository(cacheRepository, userRepository, dataStore, remoteTextRepository, configProvider).flushesOnSessionExpire(sessionRepository)
    }

    @Singleton
    @Provides
    fun provideBannerRepository(
            userRepository: UserRepository,
            sessionRepository: SessionRepository,
            networkProvider: NetworkProvider,
            digitalPreferencesRepository: DigitalPreferencesRepository,
            bravetroDaysRepository: BravetroDaysRepository,
            spaceAnniversaryRepository: SpaceAnniversaryRepository,
    ): BannerRepository {
        // The constructor order is user, network, BravetroDays, SpaceAnniversary, then digital
        // preferences, which differs from the parameter list. Those three feature repositories are
        // supplied from outside this module.
        return BannerRepository(userRepository, networkProvider, bravetroDaysRepository, spaceAnniversaryRepository, digitalPreferencesRepository).flushesOnSessionExpire(sessionRepository)
    }

    @Singleton
    @Provides
    fun provideMiPremioRepository(
            userRepository: UserRepository,
            sessionRepository: SessionRepository,
            networkProvider: NetworkProvider,
            cacheRepository: CacheRepository,
            @DispatcherIo dispatcher: CoroutineDispatcher,
    ): MiPremioRepository {
        // CacheRepository is injected from outside this module and is not itself registered for
        // flushing here.
        return MiPremioRepository(userRepository, networkProvider, cacheRepository, dispatcher).flushesOnSessionExpire(sessionRepository)
    }

    @Singleton
    @Provides
    fun provideCouponingRepository(
            userRepository: UserRepository,
            sessionRepository: SessionRepository,
            remoteConfig: RemoteConfig,
            @DispatcherIo dispatcher: CoroutineDispatcher,
            dataStore: BravetroDataStore,
            networkProvider: NetworkProvider,
    ): CouponingRepository {
        // The argument order (user, network, config, dispatcher, store) must follow
        // CouponingRepository's constructor, not the parameter list.
        return CouponingRepository(userRepository, networkProvider, remoteConfig, dispatcher, dataStore).flushesOnSessionExpire(sessionRepository)
    }

    /**
     * One of the few providers that does not depend on UserRepository, so it can be built before
     * any user data exists.
     */
    @Singleton
    @Provides
    fun provideOnBoardingRepository(
            sessionRepository: SessionRepository,
            @DispatcherIo dispatcher: CoroutineDispatcher,
            dataStore: BravetroDataStore,
            networkProvider: NetworkProvider,
    ): OnBoardingRepository {
        return OnBoardingRepository(dispatcher, dataStore, networkProvider).flushesOnSessionExpire(sessionRepository)
    }

    @Singleton
    @Provides
    fun provideNotificationRepository(
            sessionRepository: SessionRepository,
            networkProvider: NetworkProvider,
    ): NotificationRepository {
        // Built from the network provider alone. SessionRepository is used only for the flush
        // registration.
        return NotificationRepository(networkProvider).flushesOnSessionExpire(sessionRepository)
    }

    @Singleton
    @Provides
    fun provideRecipesRepository(
            userRepository: UserRepository,
            sessionRepository: SessionRepository,
            @DispatcherIo dispatcher: CoroutineDispatcher,
            cookBookRepositoryPartImpl: CookBookRepositoryPartImpl,
            cookBookDigitalRepositoryPartImpl: CookBookDigitalRepositoryPartImpl,
            networkProvider: NetworkProvider,
    ): RecipeRepository {
        // Named arguments make the order irrelevant here. Renaming a constructor parameter in
        // RecipeRepository would break this call at compile time instead of silently swapping
        // values.
        return RecipeRepository(
                userRepository = userRepository,
                networkProvider = networkProvider,
                dispatcher = dispatcher,
                cookBookRepositoryPartImpl = cookBookRepositoryPartImpl,
                cookBookDigitalRepositoryPartImpl = cookBookDigitalRepositoryPartImpl,
        ).flushesOnSessionExpire(sessionRepository)
    }

    @Singleton
    @Provides
    fun provideRecommendationRepository(
            sessionRepository: SessionRepository,
            networkProvider: NetworkProvider,
    ): RecommendationRepository {
        // Like the notification provider, this takes only the network provider plus the session
        // for registration.
        return RecommendationRepository(networkProvider).flushesOnSessionExpire(sessionRepository)
    }

    /**
     * Declaration order in the module does not matter to Dagger. The desks provider below receives
     * this singleton as a parameter, so this repository is built and registered before the desks
     * repository.
     */
    @Singleton
    @Provides
    fun provideDigitalTicketingTokenRepository(
        sessionRepository: SessionRepository,
        dataStore: BravetroDataStore,
        @ApplicationScope applicationScope: CoroutineScope,
    ): DigitalTicketingTokenRepository {
        return DigitalTicketingTokenRepository(dataStore, applicationScope).flushesOnSessionExpire(sessionRepository)
    }

    @Singleton
    @Provides
    fun provideDigitalTicketingDesksRepository(
            userRepository: UserRepository,
            sessionRepository: SessionRepository,
            @ApplicationScope applicationScope: CoroutineScope,
            remoteConfig: RemoteConfig,
            networkProvider: NetworkProvider,
            digitalTicketingTokenRepository: DigitalTicketingTokenRepository,
        ): DigitalTicketingDesksRepository {
        // It receives the same DigitalTicketingTokenRepository instance that is registered above.
        // A session expiry therefore triggers flushes on both objects through their separate
        // callbacks.
        return DigitalTicketingDesksRepository(
            applicationScope,
            userRepository,
            remoteConfig,
            networkProvider,
            digitalTicketingTokenRepository
        ).flushesOnSessionExpire(sessionRepository)
    }

    @Singleton
    @Provides
    fun provideSchoolVouchersRepository(
            sessionRepository: SessionRepository,
            networkProvider: NetworkProvider,
            userRepository: UserRepository,
            remoteConfig: RemoteConfig,
            collectionsRepository: CollectionsRepository,
    ): SchoolVouchersRepository {
        // CollectionsRepository is also given to DigitalStampRepository. Both receive the same
        // injected instance only if CollectionsRepository is scoped as a singleton where it is
        // provided.
        return SchoolVouchersRepository(
            networkProvider,
            userRepository,
            remoteConfig,
            collectionsRepository,
        ).flushesOnSessionExpire(sessionRepository)
    }

    // Registers the repository's flush callback so its data is cleared when the session expires.
    private fun <FR : IFlushableRepository> FR.flushesOnSessionExpire(sessionRepository: SessionRepository): FR {
        // `flush` is read without parentheses, so it is a property of IFlushableRepository whose
        // value is handed to SessionRepository here. Nothing is cleared at this point; clearing
        // waits until SessionRepository runs the stored callback.
        sessionRepository.addFlushCallback(flush)
        // Returning the receiver as its concrete type FR lets each provider keep its declared
        // return type, which is the type Dagger binds. Returning IFlushableRepository would not
        // match those signatures.
        return this
    }
}
