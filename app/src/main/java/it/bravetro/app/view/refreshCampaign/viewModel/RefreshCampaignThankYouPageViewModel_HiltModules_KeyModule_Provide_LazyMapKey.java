/*
 * Keeps the fully qualified RefreshCampaignThankYouPageViewModel name as a lazy map key string,
 * plus a typed field that keeps the class referenced.
 */
package it.bravetro.app.view.refreshCampaign.viewModel;

public final class RefreshCampaignThankYouPageViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static RefreshCampaignThankYouPageViewModel keepFieldType;

  public static String lazyClassKeyName = "it.bravetro.app.view.refreshCampaign.viewModel.RefreshCampaignThankYouPageViewModel" ;
}
