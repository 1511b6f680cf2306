package it.bravetro.app.view.refreshCampaign.viewModel;

/**
 * Holds a key which is used to bind it to a ViewModel.
 * {@link String} key is composed of a package name together with a class name - value pairs are
 * {@link Class<? extends ViewModel>s}.
 * Keys are used to provide {@link ViewModel}s into a map.
 * @see HiltViewModelMap
 * @see HiltViewModelFactory
 */
public final class RefreshCampaignBottomSheetViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal RefreshCampaignBottomSheetViewModel's fully qualified name, including the
   * mixed-case viewModel package segment. Moving or renaming the class requires updating this
   * string.
   */
  public static String lazyClassKeyName = "it.bravetro.app.view.refreshCampaign.viewModel.RefreshCampaignBottomSheetViewModel";

  // compile time tracker for association between RefreshCampaignBottomSheetViewModel and it.bravetro.app.view.refreshCampaign.viewModel.RefreshCampaignBottomSheetViewModel
  @SuppressWarnings("unused")
  static RefreshCampaignBottomSheetViewModel keepFieldType;
}
