/*
 * Holds the fully qualified RefreshCampaignUpdateFormViewModel name used as the BindsModule lazy
 * key, plus a typed field that keeps the class referenced.
 */
package it.bravetro.app.view.refreshCampaign.viewModel;

public final class RefreshCampaignUpdateFormViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static RefreshCampaignUpdateFormViewModel keepFieldType;

  public static String lazyClassKeyName = "it.bravetro.app.view.refreshCampaign.viewModel.RefreshCampaignUpdateFormViewModel" ;
}
