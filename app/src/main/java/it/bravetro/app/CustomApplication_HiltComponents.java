/*
 * Wires the app's dependency graph for Android's lifecycle classes: one root component, one
 * component per lifecycle level, and the modules that link each level to its parent. The Hilt
 * component managers never name these classes. They ask an entry point that a parent component
 * implements for a library builder type (ActivityComponentBuilder, FragmentComponentBuilder and so
 * on), and a builder module aliases that type to the matching nested Builder. Each view model is
 * registered in two places: a KeyModule in the retained component and a BindsModule in the
 * view-model component. Adding an activity, fragment, service or view model means adding its entry
 * to the right component here.
 */
package it.bravetro.app;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import it.bravetro.app.mobilepayment.view.HiltWrapper_MobilePaymentAuthHelperEntryPoint;
import it.bravetro.app.model.di.AnalyticsModule;
import it.bravetro.app.model.di.BiometricModule;
import it.bravetro.app.model.di.CoroutinesDispatchersModule;
import it.bravetro.app.model.di.CoroutinesScopesModule;
import it.bravetro.app.model.di.DataStoreModule;
import it.bravetro.app.model.di.DatabaseModule;
import it.bravetro.app.model.di.FlushableModule;
import it.bravetro.app.model.di.GeolocationModule;
import it.bravetro.app.model.di.InternalEncryptedKeyModule;
import it.bravetro.app.model.di.NetworkModule;
import it.bravetro.app.service.firebase.notification.BravetroFirebaseMessagingService_GeneratedInjector;
import it.bravetro.app.view.abstracts.ABaseActivity_GeneratedInjector;
import it.bravetro.app.view.addcard.viewmodel.AddCardAgreementsViewModel_HiltModules;
import it.bravetro.app.view.addcard.viewmodel.AddCardCompletedViewModel_HiltModules;
import it.bravetro.app.view.addcard.viewmodel.AddCardInfoSheetViewModel_HiltModules;
import it.bravetro.app.view.addcard.viewmodel.AddCardSharedViewModel_HiltModules;
import it.bravetro.app.view.addcard.viewmodel.AddCardStartViewModel_HiltModules;
import it.bravetro.app.view.addcard.viewmodel.AddPhysicalCardCredentialsViewModel_HiltModules;
import it.bravetro.app.view.addcard.viewmodel.AddPhysicalCardDataViewModel_HiltModules;
import it.bravetro.app.view.addcard.viewmodel.NewDematerializedCardDataViewModel_HiltModules;
import it.bravetro.app.view.antecplus.viewmodel.AnteCPlusReminderViewModel_HiltModules;
import it.bravetro.app.view.asdInitiative.viewmodel.ASDInitiativeViewModel_HiltModules;
import it.bravetro.app.view.barcode.BravetroCameraViewModel_HiltModules;
import it.bravetro.app.view.biometric.BiometricBottomSheetViewModel_HiltModules;
import it.bravetro.app.view.brands.BravetroBrandsViewModel_HiltModules;
import it.bravetro.app.view.card.viewmodel.CardDematerializedViewModel_HiltModules;
import it.bravetro.app.view.card.viewmodel.CardDetailViewModel_HiltModules;
import it.bravetro.app.view.cardrequest.cartainsiemeplus.viewmodel.AddCardPlusAgreementsViewModel_HiltModules;
import it.bravetro.app.view.cardrequest.cartainsiemeplus.viewmodel.AddCardPlusEndViewModel_HiltModules;
import it.bravetro.app.view.cardrequest.cartainsiemeplus.viewmodel.AddCardPlusGccAgreementsViewModel_HiltModules;
import it.bravetro.app.view.cardrequest.cartainsiemeplus.viewmodel.AddCardPlusSharedViewModel_HiltModules;
import it.bravetro.app.view.cardrequest.cartainsiemeplus.viewmodel.AddCardPlusStartViewModel_HiltModules;
import it.bravetro.app.view.cardrequest.cartainsiemeplus.viewmodel.AddCardPlusStep1ViewModel_HiltModules;
import it.bravetro.app.view.cardrequest.cartainsiemeplus.viewmodel.AddCardPlusStep2ViewModel_HiltModules;
import it.bravetro.app.view.cardrequest.cartainsiemeplus.viewmodel.AddCardPlusStep3ViewModel_HiltModules;
import it.bravetro.app.view.cardrequest.cartainsiemeplus.viewmodel.AddCardPlusTutorialViewModel_HiltModules;
import it.bravetro.app.view.common.address.AddressSearchViewModel_HiltModules;
import it.bravetro.app.view.common.web.viewmodel.WebViewViewModel_HiltModules;
import it.bravetro.app.view.conaddays.viewmodel.BravetroDaysViewModel_HiltModules;
import it.bravetro.app.view.contactus.viewmodel.ContactUsViewModel_HiltModules;
import it.bravetro.app.view.contactus.viewmodel.CorporateDataViewModel_HiltModules;
import it.bravetro.app.view.contactus.viewmodel.ReportAndSuggestionViewModel_HiltModules;
import it.bravetro.app.view.couponing.CouponDetailViewModel_HiltModules;
import it.bravetro.app.view.couponing.CouponListViewModel_HiltModules;
import it.bravetro.app.view.couponing.viewmodel.CouponTutorialViewModel_HiltModules;
import it.bravetro.app.view.digitalpreferences.viewmodel.DigitalPreferencesViewModel_HiltModules;
import it.bravetro.app.view.digitalstamp.schoolvouchers.state.SchoolVouchersTermsAndConditionsViewModel_HiltModules;
import it.bravetro.app.view.digitalstamp.schoolvouchers.viewmodel.DonateSchoolVouchersSelectAmountViewModel_HiltModules;
import it.bravetro.app.view.digitalstamp.schoolvouchers.viewmodel.DonateSchoolVouchersSelectSchoolViewModel_HiltModules;
import it.bravetro.app.view.digitalstamp.schoolvouchers.viewmodel.DonateSchoolVouchersThankYouPageViewModel_HiltModules;
import it.bravetro.app.view.digitalstamp.schoolvouchers.viewmodel.YourSchoolVouchersViewModel_HiltModules;
import it.bravetro.app.view.digitalstamp.viewmodel.DigitalStampAddBeneficiaryViewModel_HiltModules;
import it.bravetro.app.view.digitalstamp.viewmodel.DigitalStampBarcodeViewModel_HiltModules;
import it.bravetro.app.view.digitalstamp.viewmodel.DigitalStampDonateViewModel_HiltModules;
import it.bravetro.app.view.digitalstamp.viewmodel.DigitalStampHubViewModel_HiltModules;
import it.bravetro.app.view.digitalstamp.viewmodel.DigitalStampRewardDetailViewModel_HiltModules;
import it.bravetro.app.view.digitalstamp.viewmodel.DigitalStampRewardsViewModel_HiltModules;
import it.bravetro.app.view.digitalstamp.viewmodel.DigitalStampThankYouPageViewModel_HiltModules;
import it.bravetro.app.view.digitalstamp.viewmodel.DigitalStampYourStampsViewModel_HiltModules;
import it.bravetro.app.view.digitalstamp.viewmodel.DigitalStampsRulesViewModel_HiltModules;
import it.bravetro.app.view.digitalticketing.viewmodel.DigitalTicketingDeskViewModel_HiltModules;
import it.bravetro.app.view.digitalticketing.viewmodel.DigitalTicketingDesksQRCodeViewModel_HiltModules;
import it.bravetro.app.view.digitalticketing.viewmodel.DigitalTicketingTutorialViewModel_HiltModules;
import it.bravetro.app.view.digitalticketingdesks.DigitalTicketingDesksSectionActivity_GeneratedInjector;
import it.bravetro.app.view.digitalticketingdesks.DigitalTicketingDesksSectionViewModel_HiltModules;
import it.bravetro.app.view.digitalticketingdesks.DigitalTicketingDesksServedDesksFragment_GeneratedInjector;
import it.bravetro.app.view.digitalticketingdesks.DigitalTicketingDesksServedDesksViewModel_HiltModules;
import it.bravetro.app.view.digitalticketingdesks.DigitalTicketingDesksTicketDeskFragment_GeneratedInjector;
import it.bravetro.app.view.digitalticketingdesks.DigitalTicketingDesksTicketDeskViewModel_HiltModules;
import it.bravetro.app.view.ecommerce.viewmodel.EcommerceHistoryViewModel_HiltModules;
import it.bravetro.app.view.ecommerce.viewmodel.EcommerceOrderDetailViewModel_HiltModules;
import it.bravetro.app.view.favoriteProducts.FavoriteProductsViewModel_HiltModules;
import it.bravetro.app.view.inapprating.viewmodel.InAppRatingSheetViewModel_HiltModules;
import it.bravetro.app.view.leaflets.viewmodel.LeafletAggregatedProductsViewModel_HiltModules;
import it.bravetro.app.view.leaflets.viewmodel.LeafletListViewModel_HiltModules;
import it.bravetro.app.view.leaflets.viewmodel.LeafletLowFixedViewModel_HiltModules;
import it.bravetro.app.view.leaflets.viewmodel.LeafletMechanicsViewModel_HiltModules;
import it.bravetro.app.view.leaflets.viewmodel.LeafletPickerViewModel_HiltModules;
import it.bravetro.app.view.leaflets.viewmodel.LeafletProductDetailViewModel_HiltModules;
import it.bravetro.app.view.leaflets.viewmodel.LeafletProductsViewModel_HiltModules;
import it.bravetro.app.view.leaflets.viewmodel.LeafletTutorialViewModel_HiltModules;
import it.bravetro.app.view.login.viewmodel.LoginBiometricRequestBottomSheetViewModel_HiltModules;
import it.bravetro.app.view.login.viewmodel.LoginBiometricViewModel_HiltModules;
import it.bravetro.app.view.login.viewmodel.LoginBridgeViewModel_HiltModules;
import it.bravetro.app.view.login.viewmodel.LoginFacebookViewModel_HiltModules;
import it.bravetro.app.view.login.viewmodel.LoginGoogleViewModel_HiltModules;
import it.bravetro.app.view.login.viewmodel.LoginGuestStoreLocatorViewModel_HiltModules;
import it.bravetro.app.view.login.viewmodel.LoginManualViewModel_HiltModules;
import it.bravetro.app.view.login.viewmodel.LoginNoShopAgreementsViewModel_HiltModules;
import it.bravetro.app.view.login.viewmodel.LoginNoShopStoreLocatorViewModel_HiltModules;
import it.bravetro.app.view.login.viewmodel.LoginNoShopWarningViewModel_HiltModules;
import it.bravetro.app.view.login.viewmodel.RegistrationMigrationViewModel_HiltModules;
import it.bravetro.app.view.login.viewmodel.RequestPasswordBottomSheetViewModel_HiltModules;
import it.bravetro.app.view.login.viewmodel.SocialAssociationEmailConfirmedViewModel_HiltModules;
import it.bravetro.app.view.login.viewmodel.SocialAssociationSharedViewModel_HiltModules;
import it.bravetro.app.view.login.viewmodel.TooManyAttemptsBottomSheetViewModel_HiltModules;
import it.bravetro.app.view.login.viewmodel.UserToBeValidatedViewModel_HiltModules;
import it.bravetro.app.view.main.HomeViewModel_HiltModules;
import it.bravetro.app.view.main.MainActivity_GeneratedInjector;
import it.bravetro.app.view.main.MainViewModel_HiltModules;
import it.bravetro.app.view.main.viewmodel.DressingProposalSheetViewModel_HiltModules;
import it.bravetro.app.view.main.viewmodel.HomeAgreementsViewModel_HiltModules;
import it.bravetro.app.view.main.viewmodel.HomeCardPlushRequestViewModel_HiltModules;
import it.bravetro.app.view.main.viewmodel.HomeGamificationViewModel_HiltModules;
import it.bravetro.app.view.menu.viewmodel.AppTudayViewModel_HiltModules;
import it.bravetro.app.view.menu.viewmodel.BravetroServicesViewModel_HiltModules;
import it.bravetro.app.view.menu.viewmodel.MenuOffersViewModel_HiltModules;
import it.bravetro.app.view.menu.viewmodel.MenuOnlineShoppingViewModel_HiltModules;
import it.bravetro.app.view.menu.viewmodel.MenuServicesInsurancesViewModel_HiltModules;
import it.bravetro.app.view.menu.viewmodel.MenuServicesViewModel_HiltModules;
import it.bravetro.app.view.menu.viewmodel.SchoolBooksViewModel_HiltModules;
import it.bravetro.app.view.menu.viewmodel.SelfShoppingViewModel_HiltModules;
import it.bravetro.app.view.mipremio.MiPremioFilterDialogFragment_GeneratedInjector;
import it.bravetro.app.view.mipremio.viewmodel.MiPremioBarcodeViewModel_HiltModules;
import it.bravetro.app.view.mipremio.viewmodel.MiPremioCardDetailViewModel_HiltModules;
import it.bravetro.app.view.mipremio.viewmodel.MipremioEntryViewModel_HiltModules;
import it.bravetro.app.view.mipremio.viewmodel.MipremioFilterDialogViewModel_HiltModules;
import it.bravetro.app.view.mipremio.viewmodel.MipremioProductListViewModel_HiltModules;
import it.bravetro.app.view.mobilepayment.activity.ExternalMobilePaymentSettingsListActivity_GeneratedInjector;
import it.bravetro.app.view.mobilepayment.activity.ExternalMobilePaymentTransactionActivity_GeneratedInjector;
import it.bravetro.app.view.mobilepayment.fragment.SecureYourDeviceFragment_GeneratedInjector;
import it.bravetro.app.view.mobilepayment.viewmodel.BravetroPayAddPhoneNumberViewModel_HiltModules;
import it.bravetro.app.view.mobilepayment.viewmodel.BravetroPayDetailsViewModel_HiltModules;
import it.bravetro.app.view.mobilepayment.viewmodel.BravetroPayLandingViewModel_HiltModules;
import it.bravetro.app.view.mobilepayment.viewmodel.BravetroPaySecureYourDeviceViewModel_HiltModules;
import it.bravetro.app.view.mobilepayment.viewmodel.BravetroPayTransactionAlertViewModel_HiltModules;
import it.bravetro.app.view.mobilepayment.viewmodel.BravetroPayTutorialViewModel_HiltModules;
import it.bravetro.app.view.navigation.NavActivity_GeneratedInjector;
import it.bravetro.app.view.notifications.viewmodel.NotificationC3ViewModel_HiltModules;
import it.bravetro.app.view.notifications.viewmodel.NotificationDetailViewModel_HiltModules;
import it.bravetro.app.view.notifications.viewmodel.NotificationsListViewModel_HiltModules;
import it.bravetro.app.view.passwordrecovery.viewmodel.PasswordRecoveryViewModel_HiltModules;
import it.bravetro.app.view.profile.ProfileChangeEmailComposeViewModel_HiltModules;
import it.bravetro.app.view.profile.ProfileChangeEmailConfirmationViewModel_HiltModules;
import it.bravetro.app.view.profile.ProfileViewModel_HiltModules;
import it.bravetro.app.view.profile.viewmodel.ChangePasswordViewModel_HiltModules;
import it.bravetro.app.view.profile.viewmodel.InsurancesMyProtectionsViewModel_HiltModules;
import it.bravetro.app.view.profile.viewmodel.OcdbEmailUpdatedViewModel_HiltModules;
import it.bravetro.app.view.promotica.viewmodel.PromoticaViewModel_HiltModules;
import it.bravetro.app.view.recipe.digitalization.RecipeDigitizationFragment_GeneratedInjector;
import it.bravetro.app.view.recipe.digitalization.RecipeDigitizationViewModel_HiltModules;
import it.bravetro.app.view.recipe.viewmodel.RecipeChefSaporieDetailViewModel_HiltModules;
import it.bravetro.app.view.recipe.viewmodel.RecipeChefSaporieViewModel_HiltModules;
import it.bravetro.app.view.recipe.viewmodel.RecipeDetailViewModel_HiltModules;
import it.bravetro.app.view.recipe.viewmodel.RecipeOverviewSeeAllRecipesViewModel_HiltModules;
import it.bravetro.app.view.recipe.viewmodel.RecipePreparationViewModel_HiltModules;
import it.bravetro.app.view.recipe.viewmodel.RecipesCookBookAddOrRenameViewModel_HiltModules;
import it.bravetro.app.view.recipe.viewmodel.RecipesCookBookDetailViewModel_HiltModules;
import it.bravetro.app.view.recipe.viewmodel.RecipesCookBookManageViewModel_HiltModules;
import it.bravetro.app.view.recipe.viewmodel.RecipesCookBookMoveInViewModel_HiltModules;
import it.bravetro.app.view.recipe.viewmodel.RecipesCookBookSortManuallyViewModel_HiltModules;
import it.bravetro.app.view.recipe.viewmodel.RecipesSearchViewModel_HiltModules;
import it.bravetro.app.view.recipe.viewmodel.RecipesViewModel_HiltModules;
import it.bravetro.app.view.refreshCampaign.viewModel.RefreshCampaignBottomSheetViewModel_HiltModules;
import it.bravetro.app.view.refreshCampaign.viewModel.RefreshCampaignThankYouPageViewModel_HiltModules;
import it.bravetro.app.view.refreshCampaign.viewModel.RefreshCampaignUpdateFormViewModel_HiltModules;
import it.bravetro.app.view.registration.viewmodel.RegistrationBimodalAgreementsViewModel_HiltModules;
import it.bravetro.app.view.registration.viewmodel.RegistrationEmailConfirmedViewModel_HiltModules;
import it.bravetro.app.view.registration.viewmodel.RegistrationFailedViewModel_HiltModules;
import it.bravetro.app.view.registration.viewmodel.RegistrationFinalStepViewModel_HiltModules;
import it.bravetro.app.view.registration.viewmodel.RegistrationLightAgreementsViewModel_HiltModules;
import it.bravetro.app.view.registration.viewmodel.RegistrationLightCredentialsViewModel_HiltModules;
import it.bravetro.app.view.registration.viewmodel.RegistrationLightRequestCardViewModel_HiltModules;
import it.bravetro.app.view.registration.viewmodel.RegistrationSharedViewModel_HiltModules;
import it.bravetro.app.view.registration.viewmodel.RegistrationStartViewModel_HiltModules;
import it.bravetro.app.view.registration.viewmodel.RegistrationStoreLocatorViewModel_HiltModules;
import it.bravetro.app.view.rewards.viewmodel.RewardsViewModel_HiltModules;
import it.bravetro.app.view.settings.viewmodel.PermissionRequestScreenViewModel_HiltModules;
import it.bravetro.app.view.settings.viewmodel.SettingsAgreementsViewModel_HiltModules;
import it.bravetro.app.view.settings.viewmodel.SettingsBiometricViewModel_HiltModules;
import it.bravetro.app.view.settings.viewmodel.SettingsCustomizeAppViewModel_HiltModules;
import it.bravetro.app.view.settings.viewmodel.SettingsDeletedProfileViewModel_HiltModules;
import it.bravetro.app.view.settings.viewmodel.SettingsSocialUnpairViewModel_HiltModules;
import it.bravetro.app.view.settings.viewmodel.SettingsViewModel_HiltModules;
import it.bravetro.app.view.settings.viewmodel.TransparentManifestViewModel_HiltModules;
import it.bravetro.app.view.spaceanniversary.SpaceAnniversaryViewModel_HiltModules;
import it.bravetro.app.view.splash.viewmodel.OnBoardingTutorialViewModel_HiltModules;
import it.bravetro.app.view.splash.viewmodel.SplashViewModel_HiltModules;
import it.bravetro.app.view.storelocator.StoreLocatorActivity_GeneratedInjector;
import it.bravetro.app.view.storelocator.StoreLocatorFilterDialogFragment_GeneratedInjector;
import it.bravetro.app.view.storelocator.StoreLocatorListBravetroPayViewModel_HiltModules;
import it.bravetro.app.view.storelocator.StoreLocatorListSchoolBooksFragment_GeneratedInjector;
import it.bravetro.app.view.storelocator.StoreLocatorViewModel_HiltModules;
import it.bravetro.app.view.storelocator.viewmodel.UpdateUserFavoriteStoreLocatorViewModel_HiltModules;
import it.bravetro.app.view.storelocator.viewmodel.YourStoresUpdatedViewModel_HiltModules;
import it.bravetro.app.view.sustainability.viewmodel.AworldGuestViewModel_HiltModules;
import it.bravetro.app.view.sustainability.viewmodel.AworldHomeViewModel_HiltModules;
import it.bravetro.app.view.sustainability.viewmodel.CoripetCouponRequestFailedViewModel_HiltModules;
import it.bravetro.app.view.sustainability.viewmodel.CoripetDashboardAnimationViewModel_HiltModules;
import it.bravetro.app.view.sustainability.viewmodel.CoripetTutorialViewModel_HiltModules;
import it.bravetro.app.view.sustainability.viewmodel.CoripetViewModel_HiltModules;
import it.bravetro.app.view.sustainability.viewmodel.SustainabilityHomeViewModel_HiltModules;
import it.bravetro.app.view.sustainability.viewmodel.SustainabilityIncomingInitiativeViewModel_HiltModules;
import it.bravetro.app.view.sustainability.viewmodel.ThunAddCodeManuallyViewModel_HiltModules;
import it.bravetro.app.view.sustainability.viewmodel.ThunEntryViewModel_HiltModules;
import it.bravetro.app.view.svgamification.viewmodel.GamificationDashboardViewModel_HiltModules;
import it.bravetro.app.view.svgamification.viewmodel.GamificationPartnerViewModel_HiltModules;
import it.bravetro.app.view.svgamification.viewmodel.GamificationSilverPartnersViewModel_HiltModules;
import it.bravetro.app.view.svgamification.viewmodel.GamificationWebViewViewModel_HiltModules;
import it.bravetro.app.view.test.TestFeatureViewModel_HiltModules;
import it.bravetro.app.view.travel.TravelComposeViewModel_HiltModules;
import it.bravetro.app.view.welcomepage.WelcomePageViewModel_HiltModules;
import it.bravetro.app.view.yourstores.viewmodel.SpecializedDepartmentViewModel_HiltModules;
import it.bravetro.app.view.yourstores.viewmodel.StoreDetailViewModel_HiltModules;
import it.bravetro.app.view.yourstores.viewmodel.YourStoresViewModel_HiltModules;

import javax.inject.Singleton;

/**
 * Holds the component tree for the application as nested types. The subcomponents attributes of
 * the builder modules, and the components that install those modules, fix the parent links.
 * SingletonC is the root. ActivityRetainedC and ServiceC hang off it. ActivityC and ViewModelC
 * hang off ActivityRetainedC. FragmentC and ViewC hang off ActivityC, and ViewWithFragmentC hangs
 * off FragmentC. A child sees every binding of its ancestors, never the reverse, so where a module
 * is installed decides who can inject what it provides.
 */
public final class CustomApplication_HiltComponents {
  /**
   * The private constructor means no instance can be made. Only the nested types are used.
   */
  private CustomApplication_HiltComponents() {}

  /**
   * Installing this module makes ServiceC a child of the component that lists it, here SingletonC.
   * Taking it out of that list detaches ServiceC, and the service builder binding below stops
   * resolving.
   */
  @Module(
      subcomponents = CustomApplication_HiltComponents.ServiceC.class
  )
  abstract interface ServiceCBuilderModule {
    /**
     * Aliases the library type ServiceComponentBuilder to ServiceC.Builder without writing any
     * code. ServiceComponentManager only knows the library type, and it reaches this binding
     * through ServiceComponentBuilderEntryPoint, which SingletonC implements. Without this alias
     * the entry point method has no binding, and the graph fails to build rather than failing
     * while the app runs. Because the binding sits in a module installed in SingletonC, each
     * ServiceC it produces is a child of SingletonC. It can therefore inject root bindings, but
     * nothing from the activity side of the tree.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Makes ActivityRetainedC a child of SingletonC, the only component that installs this module.
   */
  @Module(
      subcomponents = CustomApplication_HiltComponents.ActivityRetainedC.class
  )
  abstract interface ActivityRetainedCBuilderModule {
    /**
     * Lets the retained component manager get the builder by the library type
     * ActivityRetainedComponentBuilder, through the entry point SingletonC implements.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so every ActivityC is built as its child and can reach
   * bindings installed at the retained level, such as the saved-state and lifecycle modules.
   */
  @Module(
      subcomponents = CustomApplication_HiltComponents.ActivityC.class
  )
  abstract interface ActivityCBuilderModule {
    /**
     * ActivityComponentManager asks for the activity builder by this library type, through
     * ActivityComponentBuilderEntryPoint on ActivityRetainedC.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Also installed in ActivityRetainedC, so ViewModelC is a sibling of ActivityC rather than a
   * child. A view model can therefore never be injected with activity-scoped bindings. It only
   * sees what ActivityRetainedC and SingletonC provide.
   */
  @Module(
      subcomponents = CustomApplication_HiltComponents.ViewModelC.class
  )
  abstract interface ViewModelCBuilderModule {
    /**
     * HiltViewModelFactory requests this builder type to create a ViewModelC for each view model
     * it builds.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityC, so ViewC is a child of the activity and sees activity bindings, but
   * not fragment bindings.
   */
  @Module(
      subcomponents = CustomApplication_HiltComponents.ViewC.class
  )
  abstract interface ViewCBuilderModule {
    /**
     * ViewComponentManager fetches this builder through ViewComponentBuilderEntryPoint on
     * ActivityC.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in ActivityC, so each FragmentC is a child of its host activity's component and can
   * inject activity-level bindings.
   */
  @Module(
      subcomponents = CustomApplication_HiltComponents.FragmentC.class
  )
  abstract interface FragmentCBuilderModule {
    /**
     * FragmentComponentManager fetches this builder through FragmentComponentBuilderEntryPoint on
     * ActivityC.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed in FragmentC, so ViewWithFragmentC sees fragment bindings as well as activity
   * bindings. That is the difference from ViewC.
   */
  @Module(
      subcomponents = CustomApplication_HiltComponents.ViewWithFragmentC.class
  )
  abstract interface ViewWithFragmentCBuilderModule {
    /**
     * ViewComponentManager fetches this builder through ViewWithFragmentComponentBuilderEntryPoint
     * on FragmentC.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Has no modules and no injector interfaces of its own. Everything a view inside a fragment gets
   * comes from FragmentC and its ancestors.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * The seed and build methods come from ViewWithFragmentComponentBuilder. This interface only
     * ties that contract to this subcomponent.
     */
    @Subcomponent.Builder
    abstract interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Component for a single activity. Each *_GeneratedInjector interface adds an inject method for
   * one activity class. An activity missing from this list cannot be field-injected through
   * ActivityC. HiltWrapper_MobilePaymentAuthHelperEntryPoint exposes bindings to code that reads
   * them at activity level instead of being injected. The builder modules listed make FragmentC
   * and ViewC its children. The default view model factory modules and entry points let activities
   * obtain HiltViewModelFactory.
   */
  @Subcomponent(
      modules = {
          CustomApplication_HiltComponents.FragmentCBuilderModule.class,
          CustomApplication_HiltComponents.ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent, ABaseActivity_GeneratedInjector,
      DigitalTicketingDesksSectionActivity_GeneratedInjector,
      MainActivity_GeneratedInjector,
      ExternalMobilePaymentSettingsListActivity_GeneratedInjector,
      ExternalMobilePaymentTransactionActivity_GeneratedInjector,
      NavActivity_GeneratedInjector,
      StoreLocatorActivity_GeneratedInjector,
      HiltWrapper_MobilePaymentAuthHelperEntryPoint {
    // Inherits the activity seed and build methods from ActivityComponentBuilder.
    // ActivityComponentManager drives it.
    @Subcomponent.Builder
    abstract interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Component built for each view model created through HiltViewModelFactory. Each BindsModule
   * contributes one view model to the map that ViewModelFactoriesEntryPoint exposes to the
   * factory. A view model class has to appear here and also in the KeyModule list of
   * ActivityRetainedC. The two lists are kept in step entry for entry. AnalyticsModule is
   * installed here, not in SingletonC, so its bindings are only visible to view models and are
   * resolved again for each ViewModelC. The order of entries in the list has no effect. A binding
   * declared twice across these modules fails at build time, not at run time.
   */
  @Subcomponent(
      modules = {
          ASDInitiativeViewModel_HiltModules.BindsModule.class,
          AddCardAgreementsViewModel_HiltModules.BindsModule.class,
          AddCardCompletedViewModel_HiltModules.BindsModule.class,
          AddCardInfoSheetViewModel_HiltModules.BindsModule.class,
          AddCardPlusAgreementsViewModel_HiltModules.BindsModule.class,
          AddCardPlusEndViewModel_HiltModules.BindsModule.class,
          AddCardPlusGccAgreementsViewModel_HiltModules.BindsModule.class,
          AddCardPlusSharedViewModel_HiltModules.BindsModule.class,
          AddCardPlusStartViewModel_HiltModules.BindsModule.class,
          AddCardPlusStep1ViewModel_HiltModules.BindsModule.class,
          AddCardPlusStep2ViewModel_HiltModules.BindsModule.class,
          AddCardPlusStep3ViewModel_HiltModules.BindsModule.class,
          AddCardPlusTutorialViewModel_HiltModules.BindsModule.class,
          AddCardSharedViewModel_HiltModules.BindsModule.class,
          AddCardStartViewModel_HiltModules.BindsModule.class,
          AddPhysicalCardCredentialsViewModel_HiltModules.BindsModule.class,
          AddPhysicalCardDataViewModel_HiltModules.BindsModule.class,
          AddressSearchViewModel_HiltModules.BindsModule.class,
          AnalyticsModule.class,
          AnteCPlusReminderViewModel_HiltModules.BindsModule.class,
          AppTudayViewModel_HiltModules.BindsModule.class,
          AworldGuestViewModel_HiltModules.BindsModule.class,
          AworldHomeViewModel_HiltModules.BindsModule.class,
          BiometricBottomSheetViewModel_HiltModules.BindsModule.class,
          CardDematerializedViewModel_HiltModules.BindsModule.class,
          CardDetailViewModel_HiltModules.BindsModule.class,
          ChangePasswordViewModel_HiltModules.BindsModule.class,
          BravetroBrandsViewModel_HiltModules.BindsModule.class,
          BravetroCameraViewModel_HiltModules.BindsModule.class,
          BravetroDaysViewModel_HiltModules.BindsModule.class,
          BravetroPayAddPhoneNumberViewModel_HiltModules.BindsModule.class,
          BravetroPayDetailsViewModel_HiltModules.BindsModule.class,
          BravetroPayLandingViewModel_HiltModules.BindsModule.class,
          BravetroPaySecureYourDeviceViewModel_HiltModules.BindsModule.class,
          BravetroPayTransactionAlertViewModel_HiltModules.BindsModule.class,
          BravetroPayTutorialViewModel_HiltModules.BindsModule.class,
          BravetroServicesViewModel_HiltModules.BindsModule.class,
          ContactUsViewModel_HiltModules.BindsModule.class,
          CoripetCouponRequestFailedViewModel_HiltModules.BindsModule.class,
          CoripetDashboardAnimationViewModel_HiltModules.BindsModule.class,
          CoripetTutorialViewModel_HiltModules.BindsModule.class,
          CoripetViewModel_HiltModules.BindsModule.class,
          CorporateDataViewModel_HiltModules.BindsModule.class,
          CouponDetailViewModel_HiltModules.BindsModule.class,
          CouponListViewModel_HiltModules.BindsModule.class,
          CouponTutorialViewModel_HiltModules.BindsModule.class,
          DigitalPreferencesViewModel_HiltModules.BindsModule.class,
          DigitalStampAddBeneficiaryViewModel_HiltModules.BindsModule.class,
          DigitalStampBarcodeViewModel_HiltModules.BindsModule.class,
          DigitalStampDonateViewModel_HiltModules.BindsModule.class,
          DigitalStampHubViewModel_HiltModules.BindsModule.class,
          DigitalStampRewardDetailViewModel_HiltModules.BindsModule.class,
          DigitalStampRewardsViewModel_HiltModules.BindsModule.class,
          DigitalStampThankYouPageViewModel_HiltModules.BindsModule.class,
          DigitalStampYourStampsViewModel_HiltModules.BindsModule.class,
          DigitalStampsRulesViewModel_HiltModules.BindsModule.class,
          DigitalTicketingDeskViewModel_HiltModules.BindsModule.class,
          DigitalTicketingDesksQRCodeViewModel_HiltModules.BindsModule.class,
          DigitalTicketingDesksSectionViewModel_HiltModules.BindsModule.class,
          DigitalTicketingDesksServedDesksViewModel_HiltModules.BindsModule.class,
          DigitalTicketingDesksTicketDeskViewModel_HiltModules.BindsModule.class,
          DigitalTicketingTutorialViewModel_HiltModules.BindsModule.class,
          DonateSchoolVouchersSelectAmountViewModel_HiltModules.BindsModule.class,
          DonateSchoolVouchersSelectSchoolViewModel_HiltModules.BindsModule.class,
          DonateSchoolVouchersThankYouPageViewModel_HiltModules.BindsModule.class,
          DressingProposalSheetViewModel_HiltModules.BindsModule.class,
          EcommerceHistoryViewModel_HiltModules.BindsModule.class,
          EcommerceOrderDetailViewModel_HiltModules.BindsModule.class,
          FavoriteProductsViewModel_HiltModules.BindsModule.class,
          GamificationDashboardViewModel_HiltModules.BindsModule.class,
          GamificationPartnerViewModel_HiltModules.BindsModule.class,
          GamificationSilverPartnersViewModel_HiltModules.BindsModule.class,
          GamificationWebViewViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HomeAgreementsViewModel_HiltModules.BindsModule.class,
          HomeCardPlushRequestViewModel_HiltModules.BindsModule.class,
          HomeGamificationViewModel_HiltModules.BindsModule.class,
          HomeViewModel_HiltModules.BindsModule.class,
          InAppRatingSheetViewModel_HiltModules.BindsModule.class,
          InsurancesMyProtectionsViewModel_HiltModules.BindsModule.class,
          LeafletAggregatedProductsViewModel_HiltModules.BindsModule.class,
          LeafletListViewModel_HiltModules.BindsModule.class,
          LeafletLowFixedViewModel_HiltModules.BindsModule.class,
          LeafletMechanicsViewModel_HiltModules.BindsModule.class,
          LeafletPickerViewModel_HiltModules.BindsModule.class,
          LeafletProductDetailViewModel_HiltModules.BindsModule.class,
          LeafletProductsViewModel_HiltModules.BindsModule.class,
          LeafletTutorialViewModel_HiltModules.BindsModule.class,
          LoginBiometricRequestBottomSheetViewModel_HiltModules.BindsModule.class,
          LoginBiometricViewModel_HiltModules.BindsModule.class,
          LoginBridgeViewModel_HiltModules.BindsModule.class,
          LoginFacebookViewModel_HiltModules.BindsModule.class,
          LoginGoogleViewModel_HiltModules.BindsModule.class,
          LoginGuestStoreLocatorViewModel_HiltModules.BindsModule.class,
          LoginManualViewModel_HiltModules.BindsModule.class,
          LoginNoShopAgreementsViewModel_HiltModules.BindsModule.class,
          LoginNoShopStoreLocatorViewModel_HiltModules.BindsModule.class,
          LoginNoShopWarningViewModel_HiltModules.BindsModule.class,
          MainViewModel_HiltModules.BindsModule.class,
          MenuOffersViewModel_HiltModules.BindsModule.class,
          MenuOnlineShoppingViewModel_HiltModules.BindsModule.class,
          MenuServicesInsurancesViewModel_HiltModules.BindsModule.class,
          MenuServicesViewModel_HiltModules.BindsModule.class,
          MiPremioBarcodeViewModel_HiltModules.BindsModule.class,
          MiPremioCardDetailViewModel_HiltModules.BindsModule.class,
          MipremioEntryViewModel_HiltModules.BindsModule.class,
          MipremioFilterDialogViewModel_HiltModules.BindsModule.class,
          MipremioProductListViewModel_HiltModules.BindsModule.class,
          NewDematerializedCardDataViewModel_HiltModules.BindsModule.class,
          NotificationC3ViewModel_HiltModules.BindsModule.class,
          NotificationDetailViewModel_HiltModules.BindsModule.class,
          NotificationsListViewModel_HiltModules.BindsModule.class,
          OcdbEmailUpdatedViewModel_HiltModules.BindsModule.class,
          OnBoardingTutorialViewModel_HiltModules.BindsModule.class,
          PasswordRecoveryViewModel_HiltModules.BindsModule.class,
          PermissionRequestScreenViewModel_HiltModules.BindsModule.class,
          ProfileChangeEmailComposeViewModel_HiltModules.BindsModule.class,
          ProfileChangeEmailConfirmationViewModel_HiltModules.BindsModule.class,
          ProfileViewModel_HiltModules.BindsModule.class,
          PromoticaViewModel_HiltModules.BindsModule.class,
          RecipeChefSaporieDetailViewModel_HiltModules.BindsModule.class,
          RecipeChefSaporieViewModel_HiltModules.BindsModule.class,
          RecipeDetailViewModel_HiltModules.BindsModule.class,
          RecipeDigitizationViewModel_HiltModules.BindsModule.class,
          RecipeOverviewSeeAllRecipesViewModel_HiltModules.BindsModule.class,
          RecipePreparationViewModel_HiltModules.BindsModule.class,
          RecipesCookBookAddOrRenameViewModel_HiltModules.BindsModule.class,
          RecipesCookBookDetailViewModel_HiltModules.BindsModule.class,
          RecipesCookBookManageViewModel_HiltModules.BindsModule.class,
          RecipesCookBookMoveInViewModel_HiltModules.BindsModule.class,
          RecipesCookBookSortManuallyViewModel_HiltModules.BindsModule.class,
          RecipesSearchViewModel_HiltModules.BindsModule.class,
          RecipesViewModel_HiltModules.BindsModule.class,
          RefreshCampaignBottomSheetViewModel_HiltModules.BindsModule.class,
          RefreshCampaignThankYouPageViewModel_HiltModules.BindsModule.class,
          RefreshCampaignUpdateFormViewModel_HiltModules.BindsModule.class,
          RegistrationBimodalAgreementsViewModel_HiltModules.BindsModule.class,
          RegistrationEmailConfirmedViewModel_HiltModules.BindsModule.class,
          RegistrationFailedViewModel_HiltModules.BindsModule.class,
          RegistrationFinalStepViewModel_HiltModules.BindsModule.class,
          RegistrationLightAgreementsViewModel_HiltModules.BindsModule.class,
          RegistrationLightCredentialsViewModel_HiltModules.BindsModule.class,
          RegistrationLightRequestCardViewModel_HiltModules.BindsModule.class,
          RegistrationMigrationViewModel_HiltModules.BindsModule.class,
          RegistrationSharedViewModel_HiltModules.BindsModule.class,
          RegistrationStartViewModel_HiltModules.BindsModule.class,
          RegistrationStoreLocatorViewModel_HiltModules.BindsModule.class,
          ReportAndSuggestionViewModel_HiltModules.BindsModule.class,
          RequestPasswordBottomSheetViewModel_HiltModules.BindsModule.class,
          RewardsViewModel_HiltModules.BindsModule.class,
          SchoolBooksViewModel_HiltModules.BindsModule.class,
          SchoolVouchersTermsAndConditionsViewModel_HiltModules.BindsModule.class,
          SelfShoppingViewModel_HiltModules.BindsModule.class,
          SettingsAgreementsViewModel_HiltModules.BindsModule.class,
          SettingsBiometricViewModel_HiltModules.BindsModule.class,
          SettingsCustomizeAppViewModel_HiltModules.BindsModule.class,
          SettingsDeletedProfileViewModel_HiltModules.BindsModule.class,
          SettingsSocialUnpairViewModel_HiltModules.BindsModule.class,
          SettingsViewModel_HiltModules.BindsModule.class,
          SocialAssociationEmailConfirmedViewModel_HiltModules.BindsModule.class,
          SocialAssociationSharedViewModel_HiltModules.BindsModule.class,
          SpaceAnniversaryViewModel_HiltModules.BindsModule.class,
          SpecializedDepartmentViewModel_HiltModules.BindsModule.class,
          SplashViewModel_HiltModules.BindsModule.class,
          StoreDetailViewModel_HiltModules.BindsModule.class,
          StoreLocatorListBravetroPayViewModel_HiltModules.BindsModule.class,
          StoreLocatorViewModel_HiltModules.BindsModule.class,
          SustainabilityHomeViewModel_HiltModules.BindsModule.class,
          SustainabilityIncomingInitiativeViewModel_HiltModules.BindsModule.class,
          TestFeatureViewModel_HiltModules.BindsModule.class,
          ThunAddCodeManuallyViewModel_HiltModules.BindsModule.class,
          ThunEntryViewModel_HiltModules.BindsModule.class,
          TooManyAttemptsBottomSheetViewModel_HiltModules.BindsModule.class,
          TransparentManifestViewModel_HiltModules.BindsModule.class,
          TravelComposeViewModel_HiltModules.BindsModule.class,
          UpdateUserFavoriteStoreLocatorViewModel_HiltModules.BindsModule.class,
          UserToBeValidatedViewModel_HiltModules.BindsModule.class,
          WebViewViewModel_HiltModules.BindsModule.class,
          WelcomePageViewModel_HiltModules.BindsModule.class,
          YourSchoolVouchersViewModel_HiltModules.BindsModule.class,
          YourStoresUpdatedViewModel_HiltModules.BindsModule.class,
          YourStoresViewModel_HiltModules.BindsModule.class
      }
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    // Inherits its seed and build methods from ViewModelComponentBuilder. Any SavedStateHandle or
    // lifecycle object a view model injects is supplied through that contract and through bindings
    // in ActivityRetainedC, not by modules in ViewModelC.
    @Subcomponent.Builder
    abstract interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Has no modules and no injector interfaces. A view attached directly to an activity only gets
   * bindings from ActivityC and above.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent,
      GeneratedComponent {
    /**
     * The seed and build methods come from ViewComponentBuilder.
     */
    @Subcomponent.Builder
    abstract interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Component retained across configuration changes of one activity. Each KeyModule lists one view
   * model class among those the factory hands to a ViewModelC. It matches the BindsModule of the
   * same name in ViewModelC. ActivityCBuilderModule and ViewModelCBuilderModule sit in the middle
   * of the list, but placement is irrelevant. Installing them here is what makes ActivityC and
   * ViewModelC children of this component.
   * HiltWrapper_ActivityRetainedComponentManager_LifecycleModule and
   * HiltWrapper_SavedStateHandleModule are installed at this level, so both ActivityC and
   * ViewModelC can reach their bindings.
   */
  @Subcomponent(
      modules = {
          ASDInitiativeViewModel_HiltModules.KeyModule.class,
          AddCardAgreementsViewModel_HiltModules.KeyModule.class,
          AddCardCompletedViewModel_HiltModules.KeyModule.class,
          AddCardInfoSheetViewModel_HiltModules.KeyModule.class,
          AddCardPlusAgreementsViewModel_HiltModules.KeyModule.class,
          AddCardPlusEndViewModel_HiltModules.KeyModule.class,
          AddCardPlusGccAgreementsViewModel_HiltModules.KeyModule.class,
          AddCardPlusSharedViewModel_HiltModules.KeyModule.class,
          AddCardPlusStartViewModel_HiltModules.KeyModule.class,
          AddCardPlusStep1ViewModel_HiltModules.KeyModule.class,
          AddCardPlusStep2ViewModel_HiltModules.KeyModule.class,
          AddCardPlusStep3ViewModel_HiltModules.KeyModule.class,
          AddCardPlusTutorialViewModel_HiltModules.KeyModule.class,
          AddCardSharedViewModel_HiltModules.KeyModule.class,
          AddCardStartViewModel_HiltModules.KeyModule.class,
          AddPhysicalCardCredentialsViewModel_HiltModules.KeyModule.class,
          AddPhysicalCardDataViewModel_HiltModules.KeyModule.class,
          AddressSearchViewModel_HiltModules.KeyModule.class,
          AnteCPlusReminderViewModel_HiltModules.KeyModule.class,
          AppTudayViewModel_HiltModules.KeyModule.class,
          AworldGuestViewModel_HiltModules.KeyModule.class,
          AworldHomeViewModel_HiltModules.KeyModule.class,
          BiometricBottomSheetViewModel_HiltModules.KeyModule.class,
          CardDematerializedViewModel_HiltModules.KeyModule.class,
          CardDetailViewModel_HiltModules.KeyModule.class,
          ChangePasswordViewModel_HiltModules.KeyModule.class,
          BravetroBrandsViewModel_HiltModules.KeyModule.class,
          BravetroCameraViewModel_HiltModules.KeyModule.class,
          BravetroDaysViewModel_HiltModules.KeyModule.class,
          BravetroPayAddPhoneNumberViewModel_HiltModules.KeyModule.class,
          BravetroPayDetailsViewModel_HiltModules.KeyModule.class,
          BravetroPayLandingViewModel_HiltModules.KeyModule.class,
          BravetroPaySecureYourDeviceViewModel_HiltModules.KeyModule.class,
          BravetroPayTransactionAlertViewModel_HiltModules.KeyModule.class,
          BravetroPayTutorialViewModel_HiltModules.KeyModule.class,
          BravetroServicesViewModel_HiltModules.KeyModule.class,
          ContactUsViewModel_HiltModules.KeyModule.class,
          CoripetCouponRequestFailedViewModel_HiltModules.KeyModule.class,
          CoripetDashboardAnimationViewModel_HiltModules.KeyModule.class,
          CoripetTutorialViewModel_HiltModules.KeyModule.class,
          CoripetViewModel_HiltModules.KeyModule.class,
          CorporateDataViewModel_HiltModules.KeyModule.class,
          CouponDetailViewModel_HiltModules.KeyModule.class,
          CouponListViewModel_HiltModules.KeyModule.class,
          CouponTutorialViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          DigitalPreferencesViewModel_HiltModules.KeyModule.class,
          DigitalStampAddBeneficiaryViewModel_HiltModules.KeyModule.class,
          DigitalStampBarcodeViewModel_HiltModules.KeyModule.class,
          DigitalStampDonateViewModel_HiltModules.KeyModule.class,
          DigitalStampHubViewModel_HiltModules.KeyModule.class,
          DigitalStampRewardDetailViewModel_HiltModules.KeyModule.class,
          DigitalStampRewardsViewModel_HiltModules.KeyModule.class,
          DigitalStampThankYouPageViewModel_HiltModules.KeyModule.class,
          DigitalStampYourStampsViewModel_HiltModules.KeyModule.class,
          DigitalStampsRulesViewModel_HiltModules.KeyModule.class,
          DigitalTicketingDeskViewModel_HiltModules.KeyModule.class,
          DigitalTicketingDesksQRCodeViewModel_HiltModules.KeyModule.class,
          DigitalTicketingDesksSectionViewModel_HiltModules.KeyModule.class,
          DigitalTicketingDesksServedDesksViewModel_HiltModules.KeyModule.class,
          DigitalTicketingDesksTicketDeskViewModel_HiltModules.KeyModule.class,
          DigitalTicketingTutorialViewModel_HiltModules.KeyModule.class,
          DonateSchoolVouchersSelectAmountViewModel_HiltModules.KeyModule.class,
          DonateSchoolVouchersSelectSchoolViewModel_HiltModules.KeyModule.class,
          DonateSchoolVouchersThankYouPageViewModel_HiltModules.KeyModule.class,
          DressingProposalSheetViewModel_HiltModules.KeyModule.class,
          EcommerceHistoryViewModel_HiltModules.KeyModule.class,
          EcommerceOrderDetailViewModel_HiltModules.KeyModule.class,
          FavoriteProductsViewModel_HiltModules.KeyModule.class,
          GamificationDashboardViewModel_HiltModules.KeyModule.class,
          GamificationPartnerViewModel_HiltModules.KeyModule.class,
          GamificationSilverPartnersViewModel_HiltModules.KeyModule.class,
          GamificationWebViewViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          HomeAgreementsViewModel_HiltModules.KeyModule.class,
          HomeCardPlushRequestViewModel_HiltModules.KeyModule.class,
          HomeGamificationViewModel_HiltModules.KeyModule.class,
          HomeViewModel_HiltModules.KeyModule.class,
          InAppRatingSheetViewModel_HiltModules.KeyModule.class,
          InsurancesMyProtectionsViewModel_HiltModules.KeyModule.class,
          LeafletAggregatedProductsViewModel_HiltModules.KeyModule.class,
          LeafletListViewModel_HiltModules.KeyModule.class,
          LeafletLowFixedViewModel_HiltModules.KeyModule.class,
          LeafletMechanicsViewModel_HiltModules.KeyModule.class,
          LeafletPickerViewModel_HiltModules.KeyModule.class,
          LeafletProductDetailViewModel_HiltModules.KeyModule.class,
          LeafletProductsViewModel_HiltModules.KeyModule.class,
          LeafletTutorialViewModel_HiltModules.KeyModule.class,
          LoginBiometricRequestBottomSheetViewModel_HiltModules.KeyModule.class,
          LoginBiometricViewModel_HiltModules.KeyModule.class,
          LoginBridgeViewModel_HiltModules.KeyModule.class,
          LoginFacebookViewModel_HiltModules.KeyModule.class,
          LoginGoogleViewModel_HiltModules.KeyModule.class,
          LoginGuestStoreLocatorViewModel_HiltModules.KeyModule.class,
          LoginManualViewModel_HiltModules.KeyModule.class,
          LoginNoShopAgreementsViewModel_HiltModules.KeyModule.class,
          LoginNoShopStoreLocatorViewModel_HiltModules.KeyModule.class,
          LoginNoShopWarningViewModel_HiltModules.KeyModule.class,
          MainViewModel_HiltModules.KeyModule.class,
          MenuOffersViewModel_HiltModules.KeyModule.class,
          MenuOnlineShoppingViewModel_HiltModules.KeyModule.class,
          MenuServicesInsurancesViewModel_HiltModules.KeyModule.class,
          MenuServicesViewModel_HiltModules.KeyModule.class,
          MiPremioBarcodeViewModel_HiltModules.KeyModule.class,
          MiPremioCardDetailViewModel_HiltModules.KeyModule.class,
          MipremioEntryViewModel_HiltModules.KeyModule.class,
          MipremioFilterDialogViewModel_HiltModules.KeyModule.class,
          MipremioProductListViewModel_HiltModules.KeyModule.class,
          NewDematerializedCardDataViewModel_HiltModules.KeyModule.class,
          NotificationC3ViewModel_HiltModules.KeyModule.class,
          NotificationDetailViewModel_HiltModules.KeyModule.class,
          NotificationsListViewModel_HiltModules.KeyModule.class,
          OcdbEmailUpdatedViewModel_HiltModules.KeyModule.class,
          OnBoardingTutorialViewModel_HiltModules.KeyModule.class,
          PasswordRecoveryViewModel_HiltModules.KeyModule.class,
          PermissionRequestScreenViewModel_HiltModules.KeyModule.class,
          ProfileChangeEmailComposeViewModel_HiltModules.KeyModule.class,
          ProfileChangeEmailConfirmationViewModel_HiltModules.KeyModule.class,
          ProfileViewModel_HiltModules.KeyModule.class,
          PromoticaViewModel_HiltModules.KeyModule.class,
          RecipeChefSaporieDetailViewModel_HiltModules.KeyModule.class,
          RecipeChefSaporieViewModel_HiltModules.KeyModule.class,
          RecipeDetailViewModel_HiltModules.KeyModule.class,
          RecipeDigitizationViewModel_HiltModules.KeyModule.class,
          RecipeOverviewSeeAllRecipesViewModel_HiltModules.KeyModule.class,
          RecipePreparationViewModel_HiltModules.KeyModule.class,
          RecipesCookBookAddOrRenameViewModel_HiltModules.KeyModule.class,
          RecipesCookBookDetailViewModel_HiltModules.KeyModule.class,
          RecipesCookBookManageViewModel_HiltModules.KeyModule.class,
          RecipesCookBookMoveInViewModel_HiltModules.KeyModule.class,
          RecipesCookBookSortManuallyViewModel_HiltModules.KeyModule.class,
          RecipesSearchViewModel_HiltModules.KeyModule.class,
          RecipesViewModel_HiltModules.KeyModule.class,
          RefreshCampaignBottomSheetViewModel_HiltModules.KeyModule.class,
          RefreshCampaignThankYouPageViewModel_HiltModules.KeyModule.class,
          RefreshCampaignUpdateFormViewModel_HiltModules.KeyModule.class,
          RegistrationBimodalAgreementsViewModel_HiltModules.KeyModule.class,
          RegistrationEmailConfirmedViewModel_HiltModules.KeyModule.class,
          RegistrationFailedViewModel_HiltModules.KeyModule.class,
          RegistrationFinalStepViewModel_HiltModules.KeyModule.class,
          RegistrationLightAgreementsViewModel_HiltModules.KeyModule.class,
          RegistrationLightCredentialsViewModel_HiltModules.KeyModule.class,
          RegistrationLightRequestCardViewModel_HiltModules.KeyModule.class,
          RegistrationMigrationViewModel_HiltModules.KeyModule.class,
          RegistrationSharedViewModel_HiltModules.KeyModule.class,
          RegistrationStartViewModel_HiltModules.KeyModule.class,
          RegistrationStoreLocatorViewModel_HiltModules.KeyModule.class,
          ReportAndSuggestionViewModel_HiltModules.KeyModule.class,
          RequestPasswordBottomSheetViewModel_HiltModules.KeyModule.class,
          RewardsViewModel_HiltModules.KeyModule.class,
          SchoolBooksViewModel_HiltModules.KeyModule.class,
          SchoolVouchersTermsAndConditionsViewModel_HiltModules.KeyModule.class,
          SelfShoppingViewModel_HiltModules.KeyModule.class,
          SettingsAgreementsViewModel_HiltModules.KeyModule.class,
          SettingsBiometricViewModel_HiltModules.KeyModule.class,
          SettingsCustomizeAppViewModel_HiltModules.KeyModule.class,
          SettingsDeletedProfileViewModel_HiltModules.KeyModule.class,
          SettingsSocialUnpairViewModel_HiltModules.KeyModule.class,
          SettingsViewModel_HiltModules.KeyModule.class,
          SocialAssociationEmailConfirmedViewModel_HiltModules.KeyModule.class,
          SocialAssociationSharedViewModel_HiltModules.KeyModule.class,
          SpaceAnniversaryViewModel_HiltModules.KeyModule.class,
          SpecializedDepartmentViewModel_HiltModules.KeyModule.class,
          SplashViewModel_HiltModules.KeyModule.class,
          StoreDetailViewModel_HiltModules.KeyModule.class,
          StoreLocatorListBravetroPayViewModel_HiltModules.KeyModule.class,
          StoreLocatorViewModel_HiltModules.KeyModule.class,
          SustainabilityHomeViewModel_HiltModules.KeyModule.class,
          SustainabilityIncomingInitiativeViewModel_HiltModules.KeyModule.class,
          TestFeatureViewModel_HiltModules.KeyModule.class,
          ThunAddCodeManuallyViewModel_HiltModules.KeyModule.class,
          ThunEntryViewModel_HiltModules.KeyModule.class,
          TooManyAttemptsBottomSheetViewModel_HiltModules.KeyModule.class,
          TransparentManifestViewModel_HiltModules.KeyModule.class,
          TravelComposeViewModel_HiltModules.KeyModule.class,
          UpdateUserFavoriteStoreLocatorViewModel_HiltModules.KeyModule.class,
          UserToBeValidatedViewModel_HiltModules.KeyModule.class,
          WebViewViewModel_HiltModules.KeyModule.class,
          WelcomePageViewModel_HiltModules.KeyModule.class,
          YourSchoolVouchersViewModel_HiltModules.KeyModule.class,
          YourStoresUpdatedViewModel_HiltModules.KeyModule.class,
          YourStoresViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Inherits its build contract from ActivityRetainedComponentBuilder. The retained component
    // manager obtains it through the entry point on SingletonC.
    @Subcomponent.Builder
    abstract interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Component for a single service. BravetroFirebaseMessagingService is the only service with an
   * injector here, so no other service can be field-injected through ServiceC. It only sees
   * bindings from SingletonC.
   */
  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements ServiceComponent,
      GeneratedComponent, BravetroFirebaseMessagingService_GeneratedInjector {
    /**
     * The service seed and build methods come from ServiceComponentBuilder.
     */
    @Subcomponent.Builder
    abstract interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules = {
          ApplicationContextModule.class,
          CustomApplication_HiltComponents.ActivityRetainedCBuilderModule.class,
          CustomApplication_HiltComponents.ServiceCBuilderModule.class,
          BiometricModule.class,
          CoroutinesDispatchersModule.class,
          CoroutinesScopesModule.class,
          DataStoreModule.class,
          DatabaseModule.class,
          FlushableModule.class,
          GeolocationModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          InternalEncryptedKeyModule.class,
          NetworkModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements CustomApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Component for a single fragment, built as a child of its activity's ActivityC. Each listed
   * *_GeneratedInjector adds an inject method for one fragment class. A fragment missing from this
   * list cannot be field-injected through FragmentC. DefaultViewModelFactories.FragmentEntryPoint
   * gives fragments the Hilt view model factory. Installing ViewWithFragmentCBuilderModule makes
   * views created with a fragment context children of this component.
   */
  @Subcomponent(
      modules = CustomApplication_HiltComponents.ViewWithFragmentCBuilderModule.class
  )
  @FragmentScoped
  public abstract static class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent,
      DigitalTicketingDesksServedDesksFragment_GeneratedInjector,
      DigitalTicketingDesksTicketDeskFragment_GeneratedInjector,
      MiPremioFilterDialogFragment_GeneratedInjector,
      SecureYourDeviceFragment_GeneratedInjector,
      RecipeDigitizationFragment_GeneratedInjector,
      StoreLocatorFilterDialogFragment_GeneratedInjector,
      StoreLocatorListSchoolBooksFragment_GeneratedInjector {
    /**
     * The fragment seed and build methods come from FragmentComponentBuilder.
     * FragmentComponentManager obtains this builder from ActivityC.
     */
    @Subcomponent.Builder
    abstract interface Builder extends FragmentComponentBuilder {
    }
  }
}
