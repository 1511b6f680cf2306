package it.bravetro.app.view.refreshCampaign.viewModel;

/**
 * Holds a key which is used to bind it to a ViewModel.
 * {@link String} key is composed of a package name together with a class name - value pairs are
 * {@link Class<? extends ViewModel>s}.
 * Keys are used to provide {@link ViewModel}s into a map.
 * @see HiltViewModelMap
 * @see HiltViewModelFactory
 */
public final class RefreshCampaignThankYouPageViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal RefreshCampaignThankYouPageViewModel's fully qualified name, including the
   * viewModel package segment. Update it whenever the class is renamed or moved.
   */
  public static String lazyClassKeyName = "it.bravetro.app.view.refreshCampaign.viewModel.RefreshCampaignThankYouPageViewModel";

  // compile time tracker for association between RefreshCampaignThankYouPageViewModel and it.bravetro.app.view.refreshCampaign.viewModel.RefreshCampaignThankYouPageViewModel
  @SuppressWarnings("unused")
  static RefreshCampaignThankYouPageViewModel keepFieldType;
}
